/*
 * A WebView that never scrolls or over-scrolls. Every constructor calls init, which, outside the
 * layout editor, adds a transparent 1-by-1 pixel EditText as a child view and keeps it in the
 * public editText field.
 */
package com.college.standby.project.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.EditText;

public class WebViewMod extends WebView {
    public Context context;
    public EditText editText;

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Returning false without calling super skips the inherited over-scroll handling.
        return false;
    }

    public WebViewMod(Context context) {
        super(context);
        init(context);
    }

    public WebViewMod(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewMod(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("NewApi")
    public WebViewMod(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        init(context);
    }

    public void init(Context context) {
        // In the layout editor init returns early, leaving context and editText null.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        editText = new EditText(context);
        editText.setBackgroundResource(android.R.color.transparent);
        addView(editText);
        // The size is set after addView, once the child has layout params.
        editText.getLayoutParams().width = 1;
        editText.getLayoutParams().height = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A redraw is requested on every measure pass, before the size is computed.
        invalidate();//刷新控件
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 使webView只有一种状态，禁止滚动.
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }

}
