/*
 * Base for dialogs whose whole window content is a view built by a subclass. The constructor
 * stores the activity and an inflater, then calls createContentView and initViews. show builds a
 * fresh AlertDialog, puts that view into its window at five-sixths of the screen width, enables
 * keyboard input and turns off cancel-on-outside-touch. The dialog reference is held only between
 * show and dismiss.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public abstract class BaseDialog implements View.OnClickListener {

    protected Activity activity;

    protected AlertDialog dialog;

    protected LayoutInflater inflater;

    protected View contentView;
    protected Button positiveButton;
    protected Button negativeButton;

    public BaseDialog(Activity activity) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Both abstract hooks run inside this constructor, before a subclass's own field
        // initializers and constructor body, so they can rely only on activity and inflater.
        contentView = createContentView();
        initViews();
    }

    protected abstract View createContentView();

    protected abstract void initViews();

    /**
     * Clearing the dialog reference turns isShowing, setCancelable and setCanceledOnTouchOutside
     * into no-ops until show runs again.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    protected AlertDialog.Builder createBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.create();
        return builder;
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void show() {

        try {
            // The window's setContentView below replaces the builder's own layout, so the dialog
            // shows only contentView.
            dialog = createBuilder().show();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            dialog.getWindow().setContentView(contentView);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            // Divides before multiplying: a 1080 px wide screen gives 180 * 5 = 900 px, and a 1085
            // px screen also gives 900 px.
            lp.width = (width / 6) * 5;

            dialog.getWindow().setAttributes(lp);
            // 允许弹窗内的输入框获取焦点
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Asks for the soft keyboard to appear when the dialog window gains focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            // Set after show, so every dialog opens not cancelable by outside touches; a later
            // setCanceledOnTouchOutside(true) changes that.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }


    }


}
