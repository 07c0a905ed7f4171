package com.easefun.polyvsdk.download.listener.ppt;

import androidx.annotation.MainThread;

/**
 * ppt 资源下载的停止监听
 */
public interface PptStopListener {

	/**
	 * 停止下载
	 */
	@MainThread
	void onStop();

}
