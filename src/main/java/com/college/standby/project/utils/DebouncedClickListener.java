package com.college.standby.project.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on at most one click per second to onSafeClick. Each listener
 * keeps its own time, so quick taps on different views are not held back by each other. As in
 * ClickThrottle, a zero gap does not count as rapid.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        if (0 < gap && gap < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
