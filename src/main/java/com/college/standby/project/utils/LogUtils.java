/*
 * Thin wrappers that send a message to logcat at info or debug level.
 */
package com.college.standby.project.utils;

import android.util.Log;

/**
 * Logcat helpers.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
