/*
 * Binds one short video to a reused page view. The constructor binds the player and the text field
 * through ButterKnife once. onBind fills them from a data bean each time the row is shown.
 */
package com.college.standby.project.activity.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.entitty.ShortVideoResultData;
import com.college.standby.project.view.SampleCoverVideo;

/**
 * One page of the short-video screen: the player with the video's cover and name, and its subject
 * below.
 */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.video_item_player)
    SampleCoverVideo gsyVideoPlayer;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public RecyclerItemNormalHolder(View view) {
        super(view);
        // The fields are filled only here, so onBind can run many times as the holder is recycled.
        ButterKnife.bind(this, view);
    }

    public void onBind(ShortVideoResultData.DataBean video) {
        gsyVideoPlayer.loadCoverImage(video.getImg());
        gsyVideoPlayer.setTitle(video.getName());
        tvContent.setText(video.getSubject_name());
    }
}
