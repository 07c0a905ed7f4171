package com.college.standby.project.utils;

import android.util.Log;

/**
 * Logcat helpers. Logcat cuts a line near 4000 chars, so longer messages (whole replies) are
 * written in pieces under the same tag.
 */
public class LogUtils {
    private static final int MAX_LENGTH = 3000;

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length() || start == 0; start += MAX_LENGTH) {
            Log.println(priority, tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
