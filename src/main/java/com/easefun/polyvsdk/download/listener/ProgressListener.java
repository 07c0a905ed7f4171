package com.easefun.polyvsdk.download.listener;

import androidx.annotation.e0;

/**
 * 下载进度
 */
public interface ProgressListener {

	/**
	 * 本地下载文件进度
	 *
	 * @param percent 下载进度百分比
	 */
	@e0
	void onProgress(int percent);

	/**
	 * 下载完成会调用
	 */
	@e0
	void onFinish();

}
