/*
 * Hosts one screen for two flows chosen by the "init_type" intent extra, which defaults to 1 when
 * absent. The login screen sends 1 from its description link and 2 from its retrieve-password
 * link.
 */
package com.college.standby.project.activity.login;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.activity.login.holder.RegistrationHolder;
import com.college.standby.project.base.BaseActivity;

public class RegistrationActivity extends BaseActivity {

    private RegistrationHolder holder;
    private int initType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected void initViews() {
        initType = getIntent().getIntExtra("init_type", 1);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new RegistrationHolder(this, viewGroup.getChildAt(0));
        holder.onInit();
        // The type is applied only after onInit has run on the freshly built holder.
        holder.setType(initType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
