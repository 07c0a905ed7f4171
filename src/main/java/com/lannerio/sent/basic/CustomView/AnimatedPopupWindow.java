/*
 * Dims the hosting activity's window while this popup is shown and brightens it again on dismiss,
 * by animating the window's alpha attribute. The constructor sets wrap-content size, the dialog
 * animation, focus and outside touch. setContentView measures the content and hooks the back key
 * to dismiss. The caller's background drawable is kept apart and is installed in the popup only
 * while outside touches are enabled. The Context passed in must be an Activity, because every
 * animation frame casts it to one.
 */
package com.lannerio.sent.basic.CustomView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnimatedPopupWindow extends PopupWindow {

    /**
     * Kept for setWindowAlpha, which casts it to Activity on each animation frame; any other
     * Context type fails there.
     */
    private Context context;
    /**
     * The caller's chosen background, held apart from the one installed in the popup so it can be
     * re-applied whenever outside touches are switched back on.
     */
    private Drawable background;
    /**
     * Window alpha while the popup is shown: show animates 1.0 down to 0.88, and dismiss animates
     * 0.88 back up to 1.0.
     */
    private float dimAlpha = 0.88f;

    public AnimatedPopupWindow(Context context) {
        super();
        this.context = context;
        // Runs after the context is stored; its setOutsideTouchable(true) call creates the
        // transparent default background.
        initPopup();
    }

    private void setupKeyListener(View contentView) {
        if (contentView != null) {
            // 要为popWindow设置一个背景才有效
            // 设置popupWindow可点击，为了避免popupWindow显示后，点击事件被activity透下去
            contentView.setFocusable(true);
            // Focusable in touch mode lets the content view receive key events, so the back-key
            // listener below fires while the popup is open.
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // handle 返回键
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        dismiss();
                        return true;
                    }

                    // Every key other than back is left to normal dispatch.
                    return false;
                }
            });
        }
    }


    @Override
    public void dismiss() {
        // The popup is removed first. The animator then restores the activity window from dimAlpha
        // to full opacity over 320 ms.
        super.dismiss();
        ValueAnimator dismissAnimator = createDismissAnimator();
        dismissAnimator.start();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only stored here; re-running setOutsideTouchable with the current flag installs this
        // drawable if outside touches are on and removes any background otherwise.
        this.background = background;
        // 重置背景
        setOutsideTouchable(isOutsideTouchable());
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, so the content's measured width and height
            // are known before the popup is shown, for example to compute offsets. A null view is
            // ignored and the popup keeps its previous content.
            contentView.measure(0, 0);
            super.setContentView(contentView);
            setupKeyListener(contentView); /* 处理返回事件 */
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            // With no background chosen yet, a fully transparent ColorDrawable is created and
            // kept, so enabling outside touch always leaves some background installed.
            if (background == null) {
                this.background = new ColorDrawable(0);
            }
            super.setBackgroundDrawable(this.background);
        } else {
            // The stored drawable is kept, so setting touchable back to true restores it.
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        ValueAnimator showAnimator = createShowAnimator();
        showAnimator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        ValueAnimator showAnimator = createShowAnimator();
        showAnimator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        ValueAnimator showAnimator = createShowAnimator();
        showAnimator.start();
    }

    @Override
    public void showAtLocation(View showRoot, int gravity, int x, int y) {
        // Each show method starts an animator that dims the activity window to dimAlpha over 360
        // ms.
        super.showAtLocation(showRoot, gravity, x, y);
        ValueAnimator showAnimator = createShowAnimator();
        showAnimator.start();
    }

    private ValueAnimator createDismissAnimator() {
        // Runs from dimAlpha to 1.0, the reverse of the show animator, so the window ends fully
        // opaque.
        ValueAnimator dismissAnimator = ValueAnimator.ofFloat(dimAlpha, 1.0f);
        dismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        dismissAnimator.setDuration(320);
        return dismissAnimator;
    }

    private ValueAnimator createShowAnimator() {
        // A start value of 1.0 assumes the window is fully opaque when the popup opens.
        ValueAnimator showAnimator = ValueAnimator.ofFloat(1.0f, dimAlpha);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        showAnimator.setDuration(360);
        return showAnimator;
    }


    private void initPopup() {
        // This style animates the popup itself; the dimming of the window is done separately by
        // the show and dismiss animators.
        setAnimationStyle(android.R.style.Animation_Dialog); /* 设置动画 */
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Called while background is still null, so this creates the transparent default
        // background.
        setOutsideTouchable(true);
        // Focusable lets the popup take key focus, which the back-key listener on the content view
        // depends on.
        setFocusable(true);
    }

    private void setWindowAlpha(float alpha) {
        // Precondition: the Context given to the constructor is an Activity; otherwise this cast
        // throws on the first animation frame.
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha applies to the whole activity window, so 0.88 dims it by 12 percent. Writing the
        // attributes back with setAttributes is what applies the change.
        params.alpha = alpha;
        window.setAttributes(params);
    }

}
