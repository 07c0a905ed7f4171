package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.UpdateSetPwdHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts the password change: a code to the stored phone and the new password, in UpdateSetPwdHolder.
 */
public class UpdateSetPwdActivity extends BaseActivity {

    private UpdateSetPwdHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_set_pwd;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the inflated layout's root, bound by the holder.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new UpdateSetPwdHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
    }
}
