/*
 * Builds the popup only when show is called: a top bar of cancel, title and submit texts, a
 * two-pixel line, then a row the subclass fills in makeWheels. All of this goes into a Dialog set
 * to the bottom at full width. Most setters only store values that show and newWheel read, so they
 * take effect on the next show; setTitleText also updates a title already shown. newWheel sets the
 * text colour and size only on API 29 and up, where NumberPicker has those setters.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A stand-in for the picker library's base popup: a bottom dialog with a top bar (cancel, title,
 * submit), a line under it and a row of platform NumberPickers as the wheels. Submit reports the
 * chosen values through the subclass and closes the dialog; cancel only closes it.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    protected boolean cycleDisable = true;
    protected int textSize = 16;
    protected int textColorFocus = Color.BLACK;
    protected int topLineColor = Color.LTGRAY;
    protected int cancelTextColor = Color.BLACK;
    protected int submitTextColor = Color.BLACK;
    protected int titleTextColor = Color.BLACK;
    protected CharSequence cancelText = "取消";
    protected CharSequence submitText = "确定";
    protected CharSequence titleText = "";
    protected int topPadding;
    protected boolean lineVisible = true;
    protected WheelView.DividerConfig dividerConfig;
    protected TextView titleView;
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the wheels and adds them to the row.
     */
    protected abstract void makeWheels(LinearLayout row);

    /**
     * Reports the chosen values to the listener.
     */
    protected abstract void onSubmit();

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The first colour is the wheels' text; the plain wheels draw every row in it.
     */
    public void setTextColor(int focusColor, int normalColor) {
        this.textColorFocus = focusColor;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setCancelText(CharSequence text) {
        this.cancelText = text;
    }

    public void setSubmitText(CharSequence text) {
        this.submitText = text;
    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setLineVisible(boolean visible) {
        this.lineVisible = visible;
    }

    /**
     * The plain wheels draw no shadow.
     */
    public void setShadowVisible(boolean visible) {
    }

    public void setLineConfig(WheelView.DividerConfig config) {
        this.dividerConfig = config;
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setWrapSelectorWheel(!cycleDisable);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorFocus);
            wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 24 + topPadding, 24, 24);
        TextView cancel = barText(cancelText, cancelTextColor, 0);
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleView = barText(titleText, titleTextColor, 1);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText(submitText, submitTextColor, 0);
        submit.setOnClickListener(v -> {
            onSubmit();
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(dividerConfig != null ? dividerConfig.getColor() : topLineColor);
        line.setVisibility(lineVisible || dividerConfig != null ? View.VISIBLE : View.GONE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        LinearLayout row = new LinearLayout(activity);
        makeWheels(row);
        root.addView(row);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barText(CharSequence text, int color, float weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(textSize);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
