package com.easefun.polyvsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A stand-in for the SDK's fast-play hint: shown while a long press plays at double speed. */
public class PolyvTouchSpeedLayout extends FrameLayout {
    public PolyvTouchSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void updateStatus(boolean buffering) {
    }

    public void hide() {
        setVisibility(GONE);
    }
}
