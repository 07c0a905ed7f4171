package com.easefun.polyvsdk.sub.net;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Stand-in for the SDK's media scan helper: adds a file to the gallery. */
public class MediaScanUtils {
	public static void scanMediaFile(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
	}
}
