package com.lannerio.sent.basic.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colouring.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar with the colour resource. With drawBackground the window draws the bar
     * background itself (translucency is cleared first), which setStatusBarColor needs.
     */
    public static void setStatusBarColor(Activity activity, boolean drawBackground, int colorRes) {
        Window window = activity.getWindow();
        if (drawBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
