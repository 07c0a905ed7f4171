package com.easefun.polyvsdk.download.listener.ppt;

import androidx.annotation.e0;

/**
 * ppt 资源下载的开始监听
 */
public interface PptStartListener {

	/**
	 * 开始下载
	 */
	@e0
	void onStart();

}
