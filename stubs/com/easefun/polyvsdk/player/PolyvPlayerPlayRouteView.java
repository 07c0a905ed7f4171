package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/** A stand-in for the SDK's route picker: shown from the error view, it offers no routes. */
public class PolyvPlayerPlayRouteView extends FrameLayout {
    public PolyvPlayerPlayRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void show(PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    public void setChangeRouteListener(ChangeRouteListener listener) {
    }

    public interface ChangeRouteListener {
        void onChange(int route);
    }
}
