package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

/**
 * A stand-in for the SpringView pull-to-refresh layout: a FrameLayout around one list. A drag down
 * while the list is at its top calls onRefresh, a drag up while it is at its end calls onLoadmore;
 * the header or footer view shows until onFinishFreshAndLoad. It draws no spring animation.
 */
public class SpringView extends FrameLayout {

    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View headerView;
    private View footerView;
    private View content;
    private float downY;
    private final int touchSlop;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeader(BaseHeader header) {
        headerView = swap(headerView, header.getView(LayoutInflater.from(getContext()), this), Gravity.TOP);
    }

    public void setFooter(BaseFooter footer) {
        footerView = swap(footerView, footer.getView(LayoutInflater.from(getContext()), this), Gravity.BOTTOM);
    }

    private View swap(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return view;
    }

    /**
     * The stand-in has one drag style, so the type changes nothing.
     */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the header and the footer.
     */
    public void onFinishFreshAndLoad() {
        if (headerView != null) headerView.setVisibility(GONE);
        if (footerView != null) footerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int direction = direction(ev.getY() - downY);
                if (listener != null && direction > 0) {
                    if (headerView != null) headerView.setVisibility(VISIBLE);
                    listener.onRefresh();
                } else if (listener != null && direction < 0) {
                    if (footerView != null) footerView.setVisibility(VISIBLE);
                    listener.onLoadmore();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 1 for a pull down at the top, -1 for a pull up at the end, 0 otherwise.
     */
    private int direction(float dy) {
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }
}
