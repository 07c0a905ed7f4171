package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.MyProjectHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts the list of the student's projects (orders); the view logic lives in MyProjectHolder.
 */
public class MyProcjectActivity extends BaseActivity {

    private MyProjectHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the inflated layout's root, bound by the holder.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new MyProjectHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
    }
}
