/*
 * show picks the thread. On the main looper it toasts at once; otherwise it posts the same toast
 * to the main looper. showToast only delegates.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts. Calls from a worker thread are posted to the main thread.
 */
public class ToastUtils {

    public static void show(Context context, final String message) {
        // Falls back to the given context when there is no application context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toast needs a looper thread, so calls from other threads are posted instead of shown
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
