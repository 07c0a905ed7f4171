package com.easefun.polyvsdk;

import java.io.File;

/** Stand-in for the SDK's storage helper: one mount, the app's own directories. */
public class PolyvDevMountInfo {
	private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

	public static PolyvDevMountInfo getInstance() {
		return INSTANCE;
	}

	public boolean mkdirs(File dir) {
		return dir.isDirectory() || dir.mkdirs();
	}
}
