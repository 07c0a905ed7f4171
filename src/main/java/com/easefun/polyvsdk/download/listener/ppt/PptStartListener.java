package com.easefun.polyvsdk.download.listener.ppt;

import androidx.annotation.MainThread;

/**
 * ppt 资源下载的开始监听
 */
public interface PptStartListener {

	/**
	 * 开始下载
	 */
	@MainThread
	void onStart();

}
