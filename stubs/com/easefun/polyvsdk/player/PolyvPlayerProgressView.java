package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A stand-in for the SDK's seek progress view: shown while a swipe seeks. */
public class PolyvPlayerProgressView extends FrameLayout {
    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setViewMaxValue(int max) {
    }

    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        setVisibility(end ? GONE : VISIBLE);
    }

    public void resetMaxValue() {
    }
}
