package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.MySettingHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts the settings page: change password, about and log out, in MySettingHolder.
 */
public class MySettingActivity extends BaseActivity {

    private MySettingHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the inflated layout's root, bound by the holder.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new MySettingHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
    }
}
