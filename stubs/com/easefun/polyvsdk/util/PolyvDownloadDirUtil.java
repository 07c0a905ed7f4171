package com.easefun.polyvsdk.util;

import java.io.File;
import java.util.ArrayList;

/** Stand-in for the SDK's download dir helper. This build keeps downloads in one directory. */
public class PolyvDownloadDirUtil {
	public static ArrayList<File> mergeSubDir(File dir) {
		ArrayList<File> list = new ArrayList<>();
		list.add(dir);
		return list;
	}

	/** The per-video directory ("pool id" of the vid) that holds segments, audio and other extras. */
	public static File getExtraResourceDir(String vid, File dir) {
		return new File(dir, vid.substring(0, vid.lastIndexOf('_')));
	}
}
