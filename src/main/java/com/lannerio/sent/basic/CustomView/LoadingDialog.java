/*
 * Shows a loading dialog whose text is a message followed by a percentage. showDialog inflates a
 * new content view, opens an AlertDialog in a fixed style and puts that view into its window.
 * setMessage writes into that view, combining the message with the progress stored by setProgress.
 * dismiss closes the dialog and clears the reference, and the other setters act only on a dialog
 * that is currently held.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lannerio.sent.basic.R;

/**
 * 加载弹窗
 */

public class LoadingDialog {

    /**
     * Host activity, also used to build the dialog and to read the display metrics.
     */
    protected Activity activity;

    protected AlertDialog dialog;

    protected LayoutInflater inflater;
    protected View contentView;
    protected Button positiveButton;
    protected Button negativeButton;
    /**
     * Last value passed to setProgress, 0 until it is called; only setMessage reads it.
     */
    private int progress;

    /**
     * The content view is not built here. showDialog inflates a fresh one each time it is called.
     */
    public LoadingDialog(Activity activity) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * For callers that hold a Context; it must be an Activity for the dialog to show.
     */
    public LoadingDialog(Context context) {
        this((Activity) context);
    }

    public void show() {
        showDialog();
    }

    /**
     * Kept for the next setMessage, which shows it after the message, e.g. "12.00M  25%".
     */
    public LoadingDialog setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public LoadingDialog setMessage(String message) {
        // contentView is null until the first showDialog, so an earlier setMessage does nothing;
        // later calls write into the most recently inflated view. setProgress(50) followed by
        // setMessage("Loading") shows "Loading  50%".
        if (contentView != null) {
            ((TextView) contentView.findViewById(R.id.loading_dialog_message)).setText(message + "  " + progress + "%");
        }
        return this;
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes isShowing and the setters no-ops until showDialog runs
            // again.
            dialog = null;
        }
    }


    protected View createContentView() {
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied;
        // the window's setContentView decides the sizing.
        contentView = inflater.inflate(R.layout.loading_dialog_item_view, null);
        return contentView;
    }


    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }


    protected AlertDialog.Builder createBuilder() {
        // The style resource sets the dialog's theme; the builder's title and buttons go unused
        // because showDialog replaces the window content.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BasedialogStyle);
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


    public void showDialog() {
        try {
            // Inflated before the dialog opens, so setMessage has a view to write into as soon as
            // showDialog returns.
            contentView = createContentView();
            dialog = createBuilder().show();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Replaces the whole dialog layout with the loading view; no window width is set,
            // unlike BaseDialog.
            dialog.getWindow().setContentView(contentView);

            // 允许弹窗内的输入框获取焦点
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            // Outside-touch cancel is off for every loading dialog; LoadingDialogManager also
            // turns off back-key cancel after showing.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {

        }

    }
}
