/*
 * Deletes the cached video, audio or PPT files of one vid from the SDK download directory and the
 * directories PolyvDownloadDirUtil.mergeSubDir returns for it. It also scans those directories to
 * report downloaded videos as PolyvDownloadInfo entries. deleteVideoByMode checks the vid, bitrate
 * and directory, then runs a per-bitrate removal in each directory and afterwards clears the
 * question and video database records. Each per-bitrate removal ends in cleanExtraResources, which
 * drops the stored did and removes the extra-resource directory once no bitrate has files left.
 * File names use the vid part before its last "_", then "_" and the bitrate.
 */
package com.easefun.polyvsdk.download.local;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.constant.DeleteVideoMode;
import com.easefun.polyvsdk.download.info.PolyvDownloadInfo;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;
import com.easefun.polyvsdk.video.PolyvVideoUtil;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("all")
public class PolyvDownloadedVideoUtils {
	private static final String TAG = "PolyvDownloaderUtils";

	/**
	 * 删除自动清晰度的视频
	 *
	 * @param vid
	 * @return 删除的结果码：1 成功，2 vid无效，3 清晰度无效，4 下载目录无效，5 删除失败
	 */
	public static int deleteAutoBitrateVideo(@NonNull String vid) {
		// The automatic bitrate makes deleteVideoByMode loop over every bitrate from the minimum
		// to the maximum.
		return deleteVideoByBitrate(vid, PolyvBitRate.ziDong.getNum());
	}

	/**
	 * 删除自动清晰度的音频缓存
	 *
	 * @param vid
	 * @return 删除的结果码：1 成功，2 vid无效，3 清晰度无效，4 下载目录无效，5 删除失败
	 */
	public static int deleteAutoBitrateVideo1x(String vid) {
		// Mode 1 removes the audio folder, plus the PPT folder, for each bitrate.
		return deleteVideo1x(vid, PolyvBitRate.ziDong.getNum());
	}

	/**
	 * 根据清晰度删除视频
	 *
	 * @param vid
	 * @param bitrate
	 */
	public static int deleteVideoByBitrate(@NonNull String vid, int bitrate) {
		//视频缓存
		return deleteVideoByMode(vid, bitrate, 0);
	}

	/**
	 * 根据清晰度删除视频
	 *
	 * @param vid
	 * @param bitrate
	 * @param deleteMode 删除的模式：0 视频缓存，1 音频缓存，2 Ppt缓存
	 */
	public static int deleteVideoByMode(@NonNull String vid, int bitrate, @DeleteVideoMode int deleteMode) {
		// This check runs before any filesystem or database access, so an invalid vid changes
		// nothing.
		if (!PolyvSDKUtil.validateVideoId(vid)) {
			return 2;
		}

		// A number with no matching PolyvBitRate gives null and result code 3.
		final PolyvBitRate videoBitrate = PolyvBitRate.getBitRate(bitrate);
		if (videoBitrate == null) {
			return 3;
		}

		final File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
		if (downloadDir == null) {
			//下载目录不存在
			return 4;
		}

		final ArrayList<File> subParentDirList = PolyvDownloadDirUtil.mergeSubDir(downloadDir);

		// For the automatic bitrate, each directory is swept for every bitrate in the inclusive
		// range from the minimum to the maximum number. deleteVideoFiles and deleteAudioDir return
		// true on every path. So code 5 can only come from mode 2, when deletePptFiles fails. It
		// returns at once: earlier deletions stay done and the database records stay in place.
		if (videoBitrate == PolyvBitRate.ziDong) {
			int minBitRate = PolyvBitRate.getMinBitRate().getNum();
			int maxBitRate = PolyvBitRate.getMaxBitRate().getNum();
			for (File subParentDir : subParentDirList) {
				for (int bitRate = minBitRate; bitRate <= maxBitRate; ++bitRate) {
					boolean isDeleted = false;
					switch (deleteMode){
						case 0://视频缓存
							isDeleted = deleteVideoFiles(vid, bitRate, subParentDir, Video.HlsSpeedType.SPEED_1X);
							// The PPT result is ignored in modes 0 and 1; only mode 2 uses it to
							// decide success.
							deletePptFiles(vid);
							break;
						case 1://音频缓存
							isDeleted = deleteAudioDir(vid, bitRate, subParentDir, Video.HlsSpeedType.SPEED_1X);
							deletePptFiles(vid);
							break;
						case 2://Ppt缓存
							isDeleted = deletePptFiles(vid);
							break;
						// Any other mode deletes no files, yet still reaches the database cleanup
						// below and returns 1.
						default:
							isDeleted = true;
							break;
					}
					if (!isDeleted) {
						return 5;
					}
				}
			}
		} else {
			// A single valid bitrate goes through the same switch, once per directory.
			for (File subParentDir : subParentDirList) {
				boolean isDeleted = false;
				switch (deleteMode){
					case 0://视频缓存
						isDeleted = deleteVideoFiles(vid, bitrate, subParentDir, Video.HlsSpeedType.SPEED_1X);
						deletePptFiles(vid);
						break;
					case 1://音频缓存
						isDeleted = deleteAudioDir(vid, bitrate, subParentDir, Video.HlsSpeedType.SPEED_1X);
						deletePptFiles(vid);
						break;
					case 2://Ppt缓存
						isDeleted = deletePptFiles(vid);
						break;
					default:
						isDeleted = true;
						break;
				}
				if (!isDeleted) {
					return 5;
				}
			}
		}

		//删除该视频的随堂测答案信息
		PolyvSDKClient.getInstance().getQuestionDBService().deleteQuestionByVid(vid);
		//删除该视频的数据库记录
		PolyvSDKClient.getInstance().getVideoDBService().deleteVideo(vid);

		// Reached only when every directory pass reported success and both database deletions were
		// requested.
		return 1;
	}


	/**
	 * 根据清晰度删除音频缓存
	 *
	 * @param vid
	 * @return 删除的结果码：1 成功，2 vid无效，3 清晰度无效，4 下载目录无效，5 删除失败
	 */
	public static int deleteVideo1x(String vid, int bitrate) {
		return deleteVideoByMode(vid, bitrate, 1);
	}


	/**
	 * Ppt是否全部删除成功
	 *
	 * @param vid
	 * @return
	 */
	public static boolean deletePptFiles(@NonNull String vid) {
		// Returns false for an invalid vid or a missing download directory. It stops at the first
		// directory whose PPT folder cannot be fully removed.
		if (!PolyvSDKUtil.validateVideoId(vid)) {
			return false;
		}

		final File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
		if (downloadDir == null) {
			//下载目录不存在
			return false;
		}

		final ArrayList<File> subParentDirList = PolyvDownloadDirUtil.mergeSubDir(downloadDir);
		for (File subParentDir : subParentDirList) {
			File pptDir = PolyvVideoUtil.getPptSaveDir(subParentDir, vid);
			// A PPT folder that does not exist counts as deleted, because deleteRecursively
			// returns true for missing paths.
			boolean isDelete = deleteRecursively(pptDir);
			if (!isDelete){
				return false;
			}
		}

		return true;
	}


	/**
	 * Removes the did stored for this vid and bitrate. In every directory it then probes each
	 * bitrate for a playlist, 1.5x playlist, mp4 file, mp4 folder, the getMP3SavePath file, or a
	 * non-null validateVideo result. Only when none is found is the vid's extra-resource directory
	 * deleted. Example: vid "abc_x" gives prefix "abc", so bitrate 2 is probed as "abc_2.m3u8",
	 * "abc_2.mp4" and so on.
	 */
	private static void cleanExtraResources(String vid, int bitrate, ArrayList<File> subParentDirList) {
		PolyvDownloadDidUtils.removeDidCache(vid, bitrate);
		final String videoFileNamePrefix = vid.substring(0, vid.lastIndexOf("_"));
		int minBitRate = PolyvBitRate.getMinBitRate().getNum();
		int maxBitRate = PolyvBitRate.getMaxBitRate().getNum();

		// 任一清晰度仍有缓存时不清理额外资源
		boolean needClean = true;
		for (File subParentDir : subParentDirList) {
			for (int bitRate = minBitRate; bitRate <= maxBitRate; ++bitRate) {
				ArrayList<File> files = new ArrayList<File>();
				files.add(new File(subParentDir, videoFileNamePrefix + "_" + bitRate + ".m3u8"));
				files.add(new File(subParentDir, Video.HlsSpeedType.SPEED_1_5X.getName() + "_" + videoFileNamePrefix + "_" + bitRate + ".m3u8"));
				files.add(new File(subParentDir, videoFileNamePrefix + "_" + bitRate + ".mp4"));
				files.add(new File(subParentDir, videoFileNamePrefix + "_" + bitRate + "_mp4"));
				files.add(PolyvVideoUtil.getMP3SavePath(subParentDir.getAbsolutePath(), vid, bitRate));

				for (File file : files) {
					if (file.exists()) {
						// This break leaves only the file loop; the bitrate loop carries on, and
						// the check after it stops the scan of further directories.
						needClean = false;
						break;
					}
				}

				// validateVideo takes no directory, so it gives the same answer for every
				// directory.
				if (PolyvVideoUtil.validateVideo(vid, bitRate) != null) {
					needClean = false;
					break;
				}
			}

			if (!needClean) {
				break;
			}
		}

		// needClean stays true only when every directory and bitrate came up empty.
		if (needClean) {
			for (File subParentDir : subParentDirList) {
				deleteRecursively(PolyvDownloadDirUtil.getExtraResourceDir(vid, subParentDir));
			}
		}
	}

	/**
	 * 删除音频文件
	 *
	 * @param vid             视频vid
	 * @param bitrate         清晰度
	 * @param subParentDir    下载目录
	 * @param hlsSpeedType    倍速类型
	 */
	@SuppressWarnings("all")
	public static boolean deleteAudioDir(String vid, int bitrate, File subParentDir, Video.HlsSpeedType hlsSpeedType) {
		// Audio sits in a folder per bitrate: parent "/d", prefix "abc" and bitrate 2 give
		// "/d/abc/abc_2/audio". For 1.5x, the speed name and "_" go in front of the first "abc".
		// The vid must contain "_"; otherwise substring(0, -1) throws.
		final String videoFileNamePrefix = vid.substring(0, vid.lastIndexOf("_"));

		StringBuilder choiceVideoRelativePath = new StringBuilder();
		// The passed directory is expanded again with mergeSubDir, and each resulting directory is
		// cleaned.
		ArrayList<File> subParentDirList = PolyvDownloadDirUtil.mergeSubDir(subParentDir);
		for (File subParentDir_ : subParentDirList) {
			String parentDirPath = subParentDir_.getAbsolutePath();

			choiceVideoRelativePath.delete(0, choiceVideoRelativePath.length());
			choiceVideoRelativePath.append(parentDirPath).append(File.separator);
			if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
				choiceVideoRelativePath.append(Video.HlsSpeedType.SPEED_1_5X.getName()).append("_");
			}
			choiceVideoRelativePath.append(videoFileNamePrefix).append(File.separator)
					.append(videoFileNamePrefix).append("_").append(bitrate)
					.append(File.separator).append("audio");


			ArrayList<File> files = new ArrayList<>();
			files.add(new File(choiceVideoRelativePath.toString()));
			for (File file : files) {
				deleteRecursively(file);
			}

		}
		// Deletion results are ignored, and true is returned after the extra-resource check.
		cleanExtraResources(vid, bitrate, subParentDirList);
		return true;
	}

	/**
	 * 删除某个清晰度的视频文件
	 *
	 * @param vid
	 * @param bitrate
	 * @param subParentDir
	 * @return
	 */
	@SuppressWarnings("all")
	public static boolean deleteVideoFiles(String vid, int bitrate, File subParentDir, Video.HlsSpeedType hlsSpeedType) {
		// The vid must contain "_"; otherwise lastIndexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException.
		final String videoFileNamePrefix = vid.substring(0, vid.lastIndexOf("_"));
		StringBuilder choiceVideoRelativePath = new StringBuilder();
		StringBuilder choiceVideoKeyPath = new StringBuilder();
		StringBuilder choiceVideoJsonPath = new StringBuilder();
		StringBuilder choiceMp3VideoPath = new StringBuilder();

		ArrayList<File> subParentDirList = PolyvDownloadDirUtil.mergeSubDir(subParentDir);
		for (File subParentDir_ : subParentDirList) {
			String parentDirPath = subParentDir_.getAbsolutePath();

			choiceVideoRelativePath.delete(0, choiceVideoRelativePath.length());
			choiceVideoRelativePath.append(parentDirPath).append(File.separator);
			choiceVideoKeyPath.delete(0, choiceVideoKeyPath.length());
			choiceVideoKeyPath.append(parentDirPath).append(File.separator);
			choiceVideoJsonPath.delete(0, choiceVideoJsonPath.length());
			choiceVideoJsonPath.append(parentDirPath).append(File.separator);
			choiceMp3VideoPath.delete(0, choiceMp3VideoPath.length());
			choiceMp3VideoPath.append(parentDirPath).append(File.separator);
			// Only the playlist, key, json and bare-name paths get the 1.5x speed prefix; the mp4,
			// folder and package paths below never carry it.
			if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
				choiceVideoRelativePath.append(Video.HlsSpeedType.SPEED_1_5X.getName()).append("_");
				choiceVideoKeyPath.append(Video.HlsSpeedType.SPEED_1_5X.getName()).append("_");
				choiceVideoJsonPath.append(Video.HlsSpeedType.SPEED_1_5X.getName()).append("_");
				choiceMp3VideoPath.append(Video.HlsSpeedType.SPEED_1_5X.getName()).append("_");
			}
			choiceVideoRelativePath.append(videoFileNamePrefix).append("_").append(bitrate).append(".m3u8");
			choiceVideoKeyPath.append(videoFileNamePrefix).append("_").append(bitrate).append(".key");
			choiceVideoJsonPath.append(videoFileNamePrefix).append("_").append(bitrate).append(".json");
			choiceMp3VideoPath.append(videoFileNamePrefix).append("_").append(bitrate);

			// With prefix "abc" and bitrate 2 at 1x, the candidates are abc_2.m3u8, abc_2.key,
			// abc_2.json, abc_2 (twice), abc_2.mp4, abc_2_mp4, package_abc_2.zip and
			// package_abc_2. Each may be a file or a folder, and missing ones are skipped.
			ArrayList<File> files = new ArrayList<>();
			files.add(new File(choiceVideoRelativePath.toString()));
			files.add(new File(choiceVideoKeyPath.toString()));
			files.add(new File(choiceVideoJsonPath.toString()));
			files.add(new File(choiceMp3VideoPath.toString()));
			files.add(new File(subParentDir_, videoFileNamePrefix + "_" + bitrate + ".mp4"));
			files.add(new File(subParentDir_, videoFileNamePrefix + "_" + bitrate + "_mp4"));
			files.add(new File(subParentDir_, videoFileNamePrefix + "_" + bitrate));
			files.add(new File(subParentDir_, "package_" + videoFileNamePrefix + "_" + bitrate + ".zip"));
			files.add(new File(subParentDir_, "package_" + videoFileNamePrefix + "_" + bitrate));
			for (File file : files) {
				deleteRecursively(file);
			}

			// The file from validateVideo does not depend on the directory, so it is looked up and
			// deleted on each pass; the delete result is ignored.
			File tmpVideo = PolyvVideoUtil.validateVideo(vid, bitrate);
			if (tmpVideo != null) {
				tmpVideo.delete();
			}
		}

		cleanExtraResources(vid, bitrate, subParentDirList);
		return true;
	}

	/**
	 * 递归删除文件或目录，全部删除成功时返回true
	 *
	 * @param file
	 * @return
	 */
	@SuppressWarnings("all")
	public static boolean deleteRecursively(File file) {
		// Depth-first: children go before the directory itself, and the first child that cannot be
		// deleted stops the walk, leaving the rest in place.
		if (file.isDirectory()) {
			String[] children = file.list();
			// File.list returns null on an I/O error; the directory delete is then still tried and
			// fails if the directory is not empty.
			if (children != null) {
				for (String childName : children) {
					if (!deleteRecursively(new File(file, childName))) {
						return false;
					}
				}
			}
		}

		// A path that does not exist counts as success.
		if (file.exists()) {
			return file.delete();
		}

		return true;
	}


	/**
	 * 删除所有下载资源
	 *
	 * @return
	 */
	@SuppressWarnings("all")
	public static boolean deleteAllDownloads() {
		final File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
		if (downloadDir == null) {
			//下载目录不存在
			return false;
		}

		final ArrayList<File> subParentDirList = PolyvDownloadDirUtil.mergeSubDir(downloadDir);
		// Each merged directory is removed itself, not just its contents. The first failure
		// returns false and leaves the later directories.
		for (File subParentDir : subParentDirList) {
			//先递归删除目录
			boolean isDelete = deleteRecursively(subParentDir);
			if (!isDelete) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 获取已下载过的视频信息（sd卡目录中的视频）
	 *
	 * @deprecated 可以改用{@link #getDownloadedVideos()}
	 */
	@NonNull
	@Deprecated
	public static ArrayList<PolyvDownloadInfo> getAllDownloadedVideos() {
		return getDownloadedVideos();
	}

	/**
	 * 获取已下载过的视频信息（sd卡目录中的视频）
	 */
	@NonNull
	public static ArrayList<PolyvDownloadInfo> getDownloadedVideosInDir(@NonNull File dir) {
		// Scans only the given directory; mergeSubDir is not applied.
		ArrayList<File> subParentDirList = new ArrayList<>();
		subParentDirList.add(dir);
		return scanVideoDirs(subParentDirList);
	}

	/**
	 * 获取已下载过的视频信息（sd卡目录中的视频）
	 */
	public static ArrayList<PolyvDownloadInfo> getDownloadedVideos() {
		final File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
		// No download directory gives an empty list, not null.
		if (downloadDir == null) {
			//下载目录不存在
			return new ArrayList<>();
		}
		ArrayList<File> subParentDirList = PolyvDownloadDirUtil.mergeSubDir(downloadDir);
		return scanVideoDirs(subParentDirList);
	}

	/**
	 * 遍历扫描视频下载目录
	 */
	@NonNull
	private static ArrayList<PolyvDownloadInfo> scanVideoDirs(@NonNull ArrayList<File> subParentDirList) {
		ArrayList<PolyvDownloadInfo> downloadList = new ArrayList<PolyvDownloadInfo>();
		//遍历目录
		for (File subParentDir : subParentDirList) {
			// Missing or non-directory entries are skipped.
			if (!subParentDir.isDirectory() || !subParentDir.exists()) {
				continue;
			}

			File[] fileList = subParentDir.listFiles();
			if (fileList != null && fileList.length != 0) {
				//在目录中查找文件
				for (File file : fileList) {
					// Pass one. A folder named as a pool-bitrate id is judged by
					// validateM3U8Video: result 1 adds it with status 1, results 3 to 6 add it
					// with status 2, and any other result adds nothing here.
					if (file.isDirectory()) {
						String vid = file.getName();
						if (PolyvSDKUtil.validateVideoPoolBitrateId(vid)) {
							PoolBitrateId poolBitrateId = parsePoolBitrateId(vid);
							int result = PolyvVideoUtil.validateM3U8Video(poolBitrateId.getPoolName(), poolBitrateId.getBitrate());
							// 按校验结果加入列表
							switch (result) {
								case 1:
									downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 1));
									break;
								case 3:
								case 4:
								case 5:
								case 6:
									downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 2));
									break;
							}
						}
					} else {
						String filename = file.getName();
						// .key and .json files never form an entry by themselves.
						if (filename.endsWith(".key") || filename.endsWith(".json")) {
							continue;
						}

						String vid;
						// The id is the name without its extension; for names like "abc_2_mp4" it
						// is the part before the last "_"; otherwise it is the whole name.
						// "abc_2.m3u8", "abc_2_mp4" and "abc_2" all give "abc_2".
						int index = filename.lastIndexOf(".");
						if (index != -1) {
							//包含文件后缀的文件
							vid = filename.substring(0, index);
						} else if (filename.matches(".+_\\d_.+")) {
							vid = filename.substring(0, filename.lastIndexOf("_"));
						} else {
							vid = filename;
						}
						if (PolyvSDKUtil.validateVideoPoolBitrateId(vid)) {
							PoolBitrateId poolBitrateId = parsePoolBitrateId(vid);
							// A bare name, with no dot and no trailing segment, is listed with
							// status 2 when validateTmpVideo returns non-null.
							if (!filename.contains(".") && !filename.matches(".+_\\d_.+") && PolyvVideoUtil.validateTmpVideo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate()) != null) {
								//存在缓存临时文件的视频
								downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 2));
							} else if (filename.endsWith(".m3u8")) {
								int result = PolyvVideoUtil.validateM3U8Video(poolBitrateId.getPoolName(), poolBitrateId.getBitrate());
								// 按校验结果加入列表
								switch (result) {
									case 1:
										downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 1));
										break;
									case 3:
									case 4:
									case 5:
									case 6:
										downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 2));
										break;
								}
							} else if (filename.endsWith(".mp4") || filename.endsWith("_mp4")) {
								// mp4 files and _mp4 names are listed with status 1 only when
								// validateMP4Video returns non-null; otherwise nothing is added.
								if (PolyvVideoUtil.validateMP4Video(poolBitrateId.getPoolName(), poolBitrateId.getBitrate()) != null) {
									downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 1));
								}
							} else {
								// Any other name is listed with status 1 when validateVideo
								// returns non-null.
								if (PolyvVideoUtil.validateVideo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate()) != null) {
									downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 1));
								}
							}
						}
					}
				}

				// Pass two turns each listed vid back into the folder-name form so unlisted id
				// folders can be found. The list still holds entries from directories scanned
				// earlier. Example: pool name "abc_a" with bitrate 2 becomes "abc_2".
				ArrayList<String> haveDownloadVidBitrateIdList = new ArrayList<>(downloadList.size());
				for (PolyvDownloadInfo polyvDownloadInfo : downloadList) {
					String vidBitrateId = polyvDownloadInfo.getVid().substring(0, polyvDownloadInfo.getVid().lastIndexOf("_")) + "_" + polyvDownloadInfo.getBitrate();
					haveDownloadVidBitrateIdList.add(vidBitrateId);
				}

				for (File file : fileList) {
					if (file.isDirectory()) {
						String vid = file.getName();
						// A folder with a valid id that no entry matched is still added with
						// status 2, even if pass one's playlist check rejected it.
						if (PolyvSDKUtil.validateVideoPoolBitrateId(vid)) {
							//尚未加入列表的视频目录也加入列表
							if (!haveDownloadVidBitrateIdList.contains(vid)) {
								PoolBitrateId poolBitrateId = parsePoolBitrateId(vid);
								downloadList.add(new PolyvDownloadInfo(poolBitrateId.getPoolName(), poolBitrateId.getBitrate(), 2));
							}
						}
					}
				}
			}
		}
		return downloadList;
	}

	/**
	 * 解析string形式vid，转换成PoolBitrateId的形式
	 *
	 * @param vid string形式vid
	 * @return PoolBitrateId的形式
	 */
	private static PoolBitrateId parsePoolBitrateId(String vid) {
		// The pool name is the vid up to and including its last "_", plus the vid's first
		// character; the bitrate is the vid's last character. So "abc_2" gives "abc_a" and 2. Only
		// single-digit bitrates parse, and a non-digit last character throws
		// NumberFormatException.
		String poolName = vid.substring(0, vid.lastIndexOf("_") + 1) + vid.substring(0, 1);
		int bitrate = Integer.parseInt(vid.substring(vid.length() - 1));
		return new PoolBitrateId(poolName, bitrate);
	}

	/**
	 * 记录了poolName形式vid和对应的bitrate
	 */
	private static class PoolBitrateId {
		/**
		 * Vid in pool-name form, as passed to the PolyvVideoUtil checks and stored in
		 * PolyvDownloadInfo.
		 */
		private final String poolName;
		/**
		 * Single-digit bitrate taken from the last character of the scanned name.
		 */
		private final int bitrate;

		PoolBitrateId(String poolName, int bitrate) {
			this.poolName = poolName;
			this.bitrate = bitrate;
		}

		String getPoolName() {
			return poolName;
		}

		int getBitrate() {
			return bitrate;
		}
	}

}
