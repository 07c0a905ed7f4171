package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;

/**
 * 下载进度
 */
public interface ProgressListener {

	/**
	 * 本地下载文件进度
	 *
	 * @param percent 下载进度百分比
	 */
	@MainThread
	void onProgress(int percent);

	/**
	 * 下载完成会调用
	 */
	@MainThread
	void onFinish();

}
