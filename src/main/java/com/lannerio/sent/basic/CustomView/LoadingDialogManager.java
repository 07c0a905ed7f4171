/*
 * Keeps at most one loading dialog across the app through a lazily created singleton. show closes
 * any dialog already held before opening a new one for the given activity. dismiss closes the held
 * dialog and forgets it, and setCancelable forwards to it. Both do nothing when no dialog is held.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;

/**
 * 加载弹窗
 */

public class LoadingDialogManager {

    private static LoadingDialogManager instance;
    private LoadingDialog dialog;

    /**
     * 获取单例
     */
    public static LoadingDialogManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 移除弹窗
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示弹窗
     */
    public void show(Activity activity) {

        // Only one dialog is tracked, so a previous one is closed first rather than being left
        // open with no reference to it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new LoadingDialog(activity);
        dialog.showDialog();
        // Applied after showDialog, so a new loading dialog always starts non-cancelable.
        // setCancelable(true) relaxes that.
        dialog.setCancelable(false);
    }

    /**
     * 设置弹窗是否可取消
     */
    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
    }


}
