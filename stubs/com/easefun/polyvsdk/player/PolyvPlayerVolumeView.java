package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A stand-in for the SDK's volume view: shown while a swipe changes the volume. */
public class PolyvPlayerVolumeView extends FrameLayout {
    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setViewVolumeValue(int volume, boolean end) {
        setVisibility(end ? GONE : VISIBLE);
    }
}
