package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's local file checks. In a download dir, for vid "P_x" and bitrate b: P_b.m3u8
 * (with P_b.key when it is encrypted) and its segments in P/P_b/; P_b.mp4; P_b, a file still being
 * downloaded; P_b.mp3; the PPT unpacked in P_ppt/ with P_ppt/ppt.js.
 */
public class PolyvVideoUtil {
	/** The vid without its "_x" end. */
	private static String pool(String vid) {
		int end = vid.lastIndexOf('_');
		return end < 0 ? vid : vid.substring(0, end);
	}

	private static String name(String vid, int bitrate) {
		return pool(vid) + "_" + bitrate;
	}

	private static File find(String fileName) {
		File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
		if (downloadDir != null) {
			for (File dir : PolyvDownloadDirUtil.mergeSubDir(downloadDir)) {
				File file = new File(dir, fileName);
				if (file.exists()) {
					return file;
				}
			}
		}
		return null;
	}

	public static File getPptSaveDir(File dir, String vid) {
		return new File(dir, pool(vid) + "_ppt");
	}

	public static File getPptJsPath(File dir, String vid) {
		return new File(getPptSaveDir(dir, vid), "ppt.js");
	}

	public static File getMP3SavePath(String dirPath, String vid, int bitrate) {
		return new File(dirPath, name(vid, bitrate) + ".mp3");
	}

	/** Result 1: the PPT and its js are there; 2: no PPT; 3: a PPT dir without its js. */
	public static PptState validatePpt(String vid) {
		File dir = find(pool(vid) + "_ppt");
		return new PptState(dir == null ? 2 : new File(dir, "ppt.js").isFile() ? 1 : 3);
	}

	/**
	 * 1 complete; 2 no m3u8; 3 an m3u8 with no segment or unreadable; 4 its key file is missing; 5 the
	 * segment dir is missing; 6 a segment is missing.
	 */
	public static int validateM3U8Video(String vid, int bitrate) {
		String name = name(vid, bitrate);
		File m3u8 = find(name + ".m3u8");
		if (m3u8 == null) {
			return 2;
		}
		File segmentDir = new File(PolyvDownloadDirUtil.getExtraResourceDir(vid, m3u8.getParentFile()), name);
		int segments = 0;
		try (BufferedReader reader = new BufferedReader(new FileReader(m3u8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				if (line.startsWith("#EXT-X-KEY") && !new File(m3u8.getParentFile(), name + ".key").exists()) {
					return 4;
				} else if (!line.trim().isEmpty() && !line.startsWith("#")) {
					if (!segmentDir.isDirectory()) {
						return 5;
					}
					if (!new File(segmentDir, line.substring(line.lastIndexOf('/') + 1).trim()).exists()) {
						return 6;
					}
					segments++;
				}
			}
		} catch (IOException e) {
			return 3;
		}
		return segments == 0 ? 3 : 1;
	}

	public static File validateMP4Video(String vid, int bitrate) {
		File mp4 = find(name(vid, bitrate) + ".mp4");
		return mp4 != null && mp4.length() > 0 ? mp4 : null;
	}

	/** The file of a download still running, or null. */
	public static File validateTmpVideo(String vid, int bitrate) {
		File tmp = find(name(vid, bitrate));
		return tmp != null && tmp.isFile() ? tmp : null;
	}

	/** The complete local video (mp4, else a complete m3u8), or null. */
	public static File validateVideo(String vid, int bitrate) {
		File mp4 = validateMP4Video(vid, bitrate);
		return mp4 != null ? mp4 : validateM3U8Video(vid, bitrate) == 1 ? find(name(vid, bitrate) + ".m3u8") : null;
	}

	public static File validateMP3Audio(String vid, int bitrate) {
		return find(name(vid, bitrate) + ".mp3");
	}

	public static List<File> validateMP3Audio(String vid) {
		List<File> list = new ArrayList<>();
		for (int b = PolyvBitRate.getMinBitRate().getNum(); b <= PolyvBitRate.getMaxBitRate().getNum(); b++) {
			File mp3 = validateMP3Audio(vid, b);
			if (mp3 != null) {
				list.add(mp3);
			}
		}
		return list;
	}

	public static LocalVideo validateLocalVideo(String vid, int bitrate) {
		return new LocalVideo(validateVideo(vid, bitrate) != null);
	}

	/** Any bitrate. */
	public static LocalVideo validateLocalVideo(String vid) {
		for (int b = PolyvBitRate.getMinBitRate().getNum(); b <= PolyvBitRate.getMaxBitRate().getNum(); b++) {
			if (validateVideo(vid, b) != null) {
				return new LocalVideo(true);
			}
		}
		return new LocalVideo(false);
	}

	public static class PptState {
		private final int result;

		PptState(int result) {
			this.result = result;
		}

		public int getResult() {
			return result;
		}
	}

	public static class LocalVideo {
		private final boolean hasLocalVideo;

		LocalVideo(boolean hasLocalVideo) {
			this.hasLocalVideo = hasLocalVideo;
		}

		public boolean hasLocalVideo() {
			return hasLocalVideo;
		}
	}
}
