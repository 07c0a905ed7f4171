package com.easefun.polyvsdk.sub.net;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

/** Stand-in for the SDK's object file helpers. */
public class ObjectFileUtils {
	public static void closeQuietly(Closeable closeable) {
		FileUtils.closeQuietly(closeable);
	}

	/** The path of name under the app's files dir, created if missing. */
	public static String getDirectoryPath(Context context, String name) {
		File dir = new File(context.getFilesDir(), name);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
