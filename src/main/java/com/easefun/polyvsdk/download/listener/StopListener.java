package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;

/**
 * 下载停止
 */
public interface StopListener {

	/**
	 * 调用暂停下载后会回调此方法
	 */
	@MainThread
	void onStop();

}
