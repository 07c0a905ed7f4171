package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/** A stand-in for the SDK's play error view: shown for a video that cannot play, a tap retries it. */
public class PolyvPlayerPlayErrorView extends FrameLayout {
    private RetryPlayListener retryPlayListener;

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> {
            hide();
            if (retryPlayListener != null) {
                retryPlayListener.onClickPlayRetry();
            }
        });
    }

    public void show(String tips, String code, PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    public void show(int playErrorReason, PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setRetryPlayListener(RetryPlayListener listener) {
        retryPlayListener = listener;
    }

    /** The stand-in has no route button, so the route view is never asked for. */
    public void setShowRouteViewListener(ShowRouteViewListener listener) {
    }

    public interface RetryPlayListener {
        void onClickPlayRetry();
    }

    public interface ShowRouteViewListener {
        void onShow();
    }
}
