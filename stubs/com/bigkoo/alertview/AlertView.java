/*
 * Builds the dialog in the constructor: title and message rows without clicks come first. The
 * destructive and other items follow, numbered from 0 across both arrays, then cancel at -1. Null
 * texts or arrays add no row, and show only displays the dialog.
 */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A stand-in for the AlertView library: a plain dialog listing the title, the message, the
 * destructive and other items and the cancel entry as text rows. A tap on a row calls the item
 * listener with its position (cancel is -1) and closes the dialog.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final LinearLayout content;
    private final OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addRow(title, null);
        addRow(msg, null);
        int position = 0;
        for (String[] items : new String[][]{destructive, others}) {
            if (items == null) continue;
            for (String item : items) {
                addRow(item, position++);
            }
        }
        addRow(cancel, CANCELPOSITION);
        dialog.setContentView(content);
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
    }

    private void addRow(String text, Integer position) {
        if (text == null) return;
        TextView row = new TextView(content.getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(24, 24, 24, 24);
        if (position != null) {
            row.setOnClickListener((View v) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, position);
                dialog.dismiss();
            });
        }
        content.addView(row);
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
