/*
 * A NestedScrollView that stops intercepting a gesture once it has moved sideways past the system
 * touch slop, so horizontally scrolling children keep the gesture. It also reports each vertical
 * scroll offset to an optional listener. The down position recorded in onInterceptTouchEvent is
 * the reference that later move events are measured against.
 */
package com.college.standby.project.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

//自定义NestedScrollView，横向滑动超过阈值时不拦截触摸事件
public class MyNestedScrollView extends NestedScrollView {
    private int touchSlop;
    private int downX, downY, moveX, moveY;
    private ScrollListener scrollListener;

    public MyNestedScrollView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Touch slop is the scaled distance in pixels a finger must move before a gesture counts
        // as a drag. Every constructor reads it.
        touchSlop = configuration.getScaledTouchSlop();
    }
    @SuppressLint("RestrictedApi")
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the measured distance from shifting if this view
                // scrolls during the gesture.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                moveX = (int) ev.getRawX();
                int absDx = Math.abs(moveX - downX);
                // Only horizontal distance is checked. With a slop of 8 px, a 10 px sideways move
                // returns false even if the finger has also moved vertically.
                if (absDx > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset t is passed on. The listener stays null until
        // setOnScrollListener is called.
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }

    public interface ScrollListener {
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }
}
