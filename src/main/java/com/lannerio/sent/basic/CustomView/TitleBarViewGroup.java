/*
 * Hosts inflated child views as a bar of fixed height that can extend under the status bar. Built
 * with an Activity context on API 19 or later, the constructor itself switches the activity window
 * to draw under the status bar and records immersive mode: translucent on API 19 and 20, fully
 * transparent from 21. onMeasure then adds the status bar height to the bar height, and onLayout
 * places the first child in the space below the status bar. setImmersive changes the mode later
 * and applies or clears the window flags to match.
 */
package com.lannerio.sent.basic.CustomView;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 封装标题栏，支持自定义Action
 */

public class TitleBarViewGroup extends ViewGroup {

    /**
     * Applied by initBackground when the view has no background from XML.
     */
    public static final int DEFAULT_BG_COLOR = 0xff12b245;
    private static final String STATUS_BAR_RES_NAME = "status_bar_height";
    private static final int DEFAULT_GRAVITY = Gravity.CENTER_VERTICAL;
    private static final int DEFAULT_BAR_HEIGHT_DP = 48;
    private static final int DEFAULT_TEXT_SIZE = 15;

    /**
     * True on API 19 and above.
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * True on API 21 and above.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Same rounding as in TitleBar: 48 dp at density 2.625 gives 126 + 0.5, which truncates to 126
     * px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        return getSystemDimen(Resources.getSystem(), STATUS_BAR_RES_NAME);
    }

    /**
     * Returns 0 when the platform has no resource by that name.
     */
    private static int getSystemDimen(Resources res, String dimenName) {
        int resId = res.getIdentifier(dimenName, "dimen", "android");
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }

    private int spareSize;
    private int barHeight;
    private int screenWidth;
    private int statusBarOffset;
    private int smallPadding;
    private int mediumPadding;
    /**
     * White is the not-set sentinel that initBackground checks; it still holds white while the
     * constructor runs.
     */
    private int bgColor = 0xffffffff;
    private boolean immersive = false;

    //默认
    public TitleBarViewGroup(Context context) {
        this(context, null);
    }

    //背景
    public void setTitleBackGroudResouce(int resId) {
        // Sets the background of the whole group.
        setBackgroundResource(resId);
    }

    //布局创建器
    public TitleBarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBarViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSizes(context);
    }

    private void initSizes(Context context) {
        // Must run first, because it sets immersive, which decides below whether statusBarOffset
        // gets the status bar height.
        applyImmersive(context);

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Initial width only; unlike TitleBar, onMeasure here does not update it.
        screenWidth = dm.widthPixels;

        if (immersive) {
            statusBarOffset = getStatusBarHeight();
        }

        smallPadding = dpToPx(5);
        mediumPadding = dpToPx(8);
        barHeight = dpToPx(DEFAULT_BAR_HEIGHT_DP);

        initBackground(context);
    }

    private void initBackground(Context context) {
        // A background that is already set, such as one the View constructor read from the XML
        // android:background attribute, is kept.
        if (getBackground() != null) {
            return;
        }

        if (bgColor != 0xffffffff) {
            setBackgroundColor(bgColor);
        } else {
            setBackgroundColor(DEFAULT_BG_COLOR);
        }
    }

    public boolean applyImmersive(Context context) {
        // Never set to true; it only resets immersive to false on older APIs and for non-Activity
        // contexts.
        boolean applied = false;
        if (context instanceof Activity) {
            // On API 19 and 20 only the translucent status flag is available, so the system draws
            // a tinted status bar over the content.
            if (isKitKatOrLater() && !isLollipopOrLater()) {
                immersive = true;
                Activity activity = (Activity) context;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (isLollipopOrLater()) {
                final Window window = ((Activity) context).getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                immersive = true;
            } else {
                immersive = applied;
            }
        } else {
            immersive = applied;
        }
        // true means the window now draws under the status bar, so the bar has to add the status
        // bar height.
        return immersive;
    }

    // 重置高度
    public void resetTitleHeight() {
        // Uses the current barHeight, 48 dp unless changed; setTitleHeight then adds
        // statusBarOffset.
        setTitleHeight(barHeight);

    }

    /**
     * Clears the window and layout flags added by applyImmersive for the same API ranges.
     * Non-Activity contexts are ignored.
     */
    public void clearImmersive(Context context) {
        if (context instanceof Activity) {
            if (isKitKatOrLater() && !isLollipopOrLater()) {
                Activity activity = (Activity) context;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (isLollipopOrLater()) {
                final Window window = ((Activity) context).getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Masks out only the two layout flags and keeps any other system UI flags already
                // set.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                        & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is positioned here; other children are measured but not placed. In
        // immersive mode it spans from the bottom of the status bar to the group's bottom, for
        // example 72 to 216 px with a 144 px bar.
        if (getChildCount() > 0) {
            if (immersive) {
                getChildAt(0).layout(0, getStatusBarHeight(), getWidth(), getHeight());
            } else {
                getChildAt(0).layout(0, 0, getWidth(), getHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same height rule as TitleBar: the status bar offset plus barHeight, or plus the exact
        // size the parent gives.
        int height = statusBarOffset;

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height += barHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        } else {
            height += MeasureSpec.getSize(heightMeasureSpec);
        }

        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                // Every child gets the forced exact bar height, so the first child fills the bar
                // area below the offset.
                measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    public void setBgColor(int color) {
        bgColor = color;
        setBackgroundColor(color);
    }

    // 是否是沉浸式模式
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
        if (this.immersive) {
            statusBarOffset = getStatusBarHeight();
            // Turning immersive on applies the window flags again; off clears them.
            applyImmersive(getContext());
        } else {
            statusBarOffset = 0;
            clearImmersive(getContext());
        }
    }

    //重设高度
    public void setTitleHeight(int newHeight) {
        // Changes only the current measured size; nothing requests a layout, and the next
        // onMeasure recomputes the height from barHeight or the parent's spec.
        setMeasuredDimension(getMeasuredWidth(), newHeight + statusBarOffset);
    }

}
