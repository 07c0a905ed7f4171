package com.easefun.polyvsdk.download.listener;

import androidx.annotation.e0;

/**
 * 下载停止
 */
public interface StopListener {

	/**
	 * 调用暂停下载后会回调此方法
	 */
	@e0
	void onStop();

}
