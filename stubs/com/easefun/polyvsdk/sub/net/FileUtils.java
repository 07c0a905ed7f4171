package com.easefun.polyvsdk.sub.net;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** Stand-in for the SDK's file helpers. */
public class FileUtils {
	/** name under the external cache dir, or under the internal one when there is no external storage. */
	public static File getDiskCacheDir(Context context, String name) {
		File base = context.getExternalCacheDir();
		return new File(base != null ? base : context.getCacheDir(), name);
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
