package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.WebContentHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Shows a page by the extras url and type; all view logic lives in WebContentHolder. Type "1" is
 * the privacy policy, "2" the user agreement and "3" a page that names itself.
 */
public class WebContentActivity extends BaseActivity {

    private WebContentHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_content;
    }

    @Override
    protected void initViews() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new WebContentHolder(this, viewGroup.getChildAt(0));
        // The holder reads both values in onInit, so they are set first.
        holder.setParams(getIntent().getStringExtra("url"), getIntent().getStringExtra("type"));
        holder.onInit();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, as the title bar's back does.
        if (holder == null || !holder.handleBack()) {
            super.onBackPressed();
        }
    }
}
