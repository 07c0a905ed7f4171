package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;

/**
 * 下载开始
 */
@Deprecated
public interface LegacyStartListener {

	/**
	 * 调用开始下载后会回调此方法,表示程序已经启动下载
	 */
	@MainThread
	void onStart();

}
