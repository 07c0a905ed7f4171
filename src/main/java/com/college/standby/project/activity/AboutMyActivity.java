package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.AboutMyAppHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts the about page: the version check and the agreement links, in AboutMyAppHolder.
 */
public class AboutMyActivity extends BaseActivity {

    private AboutMyAppHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the inflated layout's root, bound by the holder.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new AboutMyAppHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
    }
}
