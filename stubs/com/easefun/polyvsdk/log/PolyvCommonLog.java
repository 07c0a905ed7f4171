package com.easefun.polyvsdk.log;

import android.util.Log;

/** Stand-in for the SDK's log: android.util.Log. */
public class PolyvCommonLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
