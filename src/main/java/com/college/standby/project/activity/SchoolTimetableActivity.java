package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.SchoolTimetableHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts one course's timetable; the view logic lives in SchoolTimetableHolder, which gets the
 * course card's values from the "Message" bundle.
 */
public class SchoolTimetableActivity extends BaseActivity {

    private SchoolTimetableHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_timetable;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the root of the inflated layout.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new SchoolTimetableHolder(this, viewGroup.getChildAt(0));
        holder.showBundleData(getIntent().getBundleExtra("Message"));
    }
}
