package com.easefun.polyvsdk.download.listener;

/**
 * 用于判断是否取消下载
 */
@Deprecated
public interface LegacyCancelCheck {

	/**
	 * 判断是否取消
	 */
	boolean isCancelled();

}
