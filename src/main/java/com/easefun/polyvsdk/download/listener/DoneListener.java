package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;

/**
 * 下载完毕
 */
public interface DoneListener {

	/**
	 * 下载完毕会回调此方法
	 */
	@MainThread
	void onDone();

}
