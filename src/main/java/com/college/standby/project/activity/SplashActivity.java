package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.SplashHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * The launcher: hosts SplashHolder, which asks for permissions, checks the network and the user
 * agreement and then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    private SplashHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        // The holder binds its views from the root of the inflated layout.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new SplashHolder(this, viewGroup.getChildAt(0));
        holder.requestPermissions();
    }

    @Override
    protected void onDestroy() {
        if (holder != null) {
            holder.cancelCheck();
        }
        super.onDestroy();
    }
}
