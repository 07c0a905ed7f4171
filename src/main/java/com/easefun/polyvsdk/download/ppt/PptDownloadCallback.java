package com.easefun.polyvsdk.download.ppt;

import androidx.annotation.MainThread;

/**
 * PptZipDownloader sends onProgress as a percentage, with totalBytes always 100.
 */
public interface PptDownloadCallback {
	/**
	 * 下载进度
	 *
	 * @param finishedBytes 已完成的量
	 * @param totalBytes    总量
	 */
	@MainThread
	void onProgress(int finishedBytes, int totalBytes);

	/**
	 * 下载错误
	 *
	 * @param errorCode 错误信息，参见 {@link DownloadCodes.ResultCode}
	 */
	@MainThread
	void onError(@DownloadCodes.ResultCode int errorCode);

	/**
	 * 下载成功
	 */
	@MainThread
	void onSuccess();
}
