package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A stand-in for the SDK's brightness view: shown while a swipe changes the brightness. */
public class PolyvPlayerLightView extends FrameLayout {
    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setViewLightValue(int brightness, boolean end) {
        setVisibility(end ? GONE : VISIBLE);
    }
}
