package com.easefun.polyvsdk.sub.net;

import android.util.Log;

/** Stand-in for the SDK's logger. */
public class Logger {
	public static void warn(String msg, Throwable t) {
		Log.w("PolyvSub", msg, t);
	}
}
