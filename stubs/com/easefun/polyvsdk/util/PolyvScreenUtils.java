package com.easefun.polyvsdk.util;

import android.app.Activity;

/** A stand-in for the SDK's screen helper: the player's 16:9 height and the picture-in-picture task. */
public class PolyvScreenUtils {
    private static int height16_9;

    /** Works out, keeps and returns the 16:9 height for the width of the activity's screen. */
    public static int generateHeight16_9(Activity activity) {
        height16_9 = activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        return height16_9;
    }

    public static int getHeight16_9() {
        return height16_9;
    }

    /** Nothing here opens a picture-in-picture task, so there is none to remove. */
    public static void removePIPSingleInstanceTask(Activity activity, String activityName, boolean inPipMode) {
    }
}
