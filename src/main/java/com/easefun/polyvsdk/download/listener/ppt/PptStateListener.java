package com.easefun.polyvsdk.download.listener.ppt;

import androidx.annotation.MainThread;

/**
 * ppt 资源下载的开始和停止监听
 */
public interface PptStateListener {

	/**
	 * 开始下载
	 */
	@MainThread
	void onStart();

	/**
	 * 停止下载
	 */
	@MainThread
	void onStop();
}
