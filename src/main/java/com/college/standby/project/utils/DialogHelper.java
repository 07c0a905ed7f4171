/*
 * Shows three kinds of dialog on the stored Context and reports the user's choice through one
 * DialogCallback. onPositive answers the first or confirm choice, onNegative answers the second
 * choice or a dismissal, and onDialogReady hands over a dialog whose buttons are hidden. Each show
 * call builds and shows a new dialog.
 */
package com.college.standby.project.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.college.standby.project.R;

public class DialogHelper {
    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public interface DialogCallback {
        void onPositive();

        void onNegative();

        void onDialogReady(Dialog dialog);
    }

    public void showActionSheet(String first, String second, final DialogCallback callback) {
        new AlertView("请选择操作", null, "取消", null, new String[]{first, second}, context, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only positions 0 and 1 call back. Any other position AlertView reports, such as
                // its cancel entry, calls neither method.
                if (position == 0) {
                    callback.onPositive();
                } else if (position == 1) {
                    callback.onNegative();
                }
            }
        }).show();
    }

    public void showAlert(String title, String message, String cancelText, String confirmText, final DialogCallback callback) {
        new AlertView(title, message, cancelText, new String[]{confirmText}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    callback.onPositive();
                }
            }
        }).setCancelable(true).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                callback.onNegative();
            }
        }).show();
    }

    public void showUpdateTip(String message, String positiveText, String cancelText, int mode, final DialogCallback callback) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_updatatip, null);
        final Dialog dialogUpdate = new Dialog(context, R.style.MyUpdateDialog);
        dialogUpdate.setContentView(layout);
        // Touching outside cancels the dialog without calling either callback method, because no
        // cancel listener is set.
        dialogUpdate.setCanceledOnTouchOutside(true);
        Button update = layout.findViewById(R.id.button_update_positive);
        Button cancel = layout.findViewById(R.id.button_update_negative);
        TextView text = layout.findViewById(R.id.text_must_name);
        LinearLayout line = layout.findViewById(R.id.linear_btn);
        text.setText(message);
        // A null or empty label keeps the text from the layout.
        if (positiveText != null && !TextUtils.isEmpty(positiveText)) {
            update.setText(positiveText);
        }
        if (cancelText != null && !TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }

        View view = layout.findViewById(R.id.view_boot);
        // Mode 0 shows both buttons and the divider, and mode 1 shows only the update button. Any
        // other mode value leaves the layout's default visibility.
        if (mode == 0) {
            update.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            update.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        } else if (mode == 2) {
            line.setVisibility(View.GONE);
            // Mode 2 hides the whole button row, so the caller receives the dialog before it is
            // shown and becomes responsible for dismissing it.
            callback.onDialogReady(dialogUpdate);
        }
        update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The callback runs before the dialog is dismissed.
                callback.onPositive();
                dialogUpdate.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                callback.onNegative();
                dialogUpdate.dismiss();
            }
        });
        dialogUpdate.show();
    }
}
