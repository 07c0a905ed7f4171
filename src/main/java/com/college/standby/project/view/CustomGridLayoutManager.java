/*
 * canScroll gates scrolling in both directions. While it is false, both checks report false; while
 * it is true, the grid's own orientation decides.
 */
package com.college.standby.project.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose scrolling can be switched off, as CustomLinearLayoutManager.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean canScroll = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }
}
