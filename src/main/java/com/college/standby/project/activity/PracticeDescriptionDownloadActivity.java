package com.college.standby.project.activity;

import android.view.ViewGroup;

import com.college.standby.project.R;
import com.college.standby.project.activity.holder.DescriptionDownloadHolder;
import com.college.standby.project.base.BaseActivity;

/**
 * Hosts a chapter's practice page; DescriptionDownloadHolder shows the "description" extra and
 * copies the "download_url" extra when the file row is tapped.
 */
public class PracticeDescriptionDownloadActivity extends BaseActivity {

    private DescriptionDownloadHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_description_download;
    }

    @Override
    protected void initViews() {
        // The first child of the content frame is the root of the inflated layout.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        holder = new DescriptionDownloadHolder(this, viewGroup.getChildAt(0));
        String downloadUrl = getIntent().getStringExtra("download_url");
        holder.bindData(downloadUrl, downloadUrl, getIntent().getStringExtra("description"));
    }
}
