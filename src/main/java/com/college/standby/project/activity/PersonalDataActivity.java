package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.PersonalDataHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts the personal data page in PersonalDataHolder. Each time the page comes to the front it
 * fetches the profile, so edits made on other screens show up.
 */
public class PersonalDataActivity extends BaseActivity {

    private PersonalDataHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the inflated layout's root, bound by the holder.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new PersonalDataHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        holder.refreshInfo();
    }
}
