package com.easefun.polyvsdk.ppt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * A stand-in for the SDK's small second screen that floats over the window, here for the slides.
 * It starts hidden.
 */
public class PolyvViceScreenLayout extends FrameLayout {
    public PolyvViceScreenLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Adds a new second screen to the activity's content, below the given top. */
    public static PolyvViceScreenLayout addViceLayoutInWindow(Activity activity, int top) {
        PolyvViceScreenLayout layout = new PolyvViceScreenLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout, params);
        return layout;
    }

    public void bindView(PolyvVideoView videoView, PolyvPPTView pptView) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
