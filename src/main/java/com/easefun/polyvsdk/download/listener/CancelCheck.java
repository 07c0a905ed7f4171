package com.easefun.polyvsdk.download.listener;

import androidx.annotation.WorkerThread;

/**
 * 用于判断是否取消下载
 */
public interface CancelCheck {

	/**
	 * 判断是否取消
	 */
	@WorkerThread
	boolean isCancelled();

}
