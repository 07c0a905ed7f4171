package com.easefun.polyvsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/** A stand-in for the SDK's loading view: the video view shows it while a video loads. */
public class PolyvLoadingLayout extends FrameLayout {
    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void bindVideoView(PolyvVideoView videoView) {
    }
}
