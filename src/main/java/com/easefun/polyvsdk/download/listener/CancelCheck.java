package com.easefun.polyvsdk.download.listener;

import androidx.annotation.y0;

/**
 * 用于判断是否取消下载
 */
public interface CancelCheck {

	/**
	 * 判断是否取消
	 */
	@y0
	boolean isCancelled();

}
