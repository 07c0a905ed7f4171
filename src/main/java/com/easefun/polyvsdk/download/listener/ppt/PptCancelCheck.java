package com.easefun.polyvsdk.download.listener.ppt;

/**
 * 判断是否取消
 */
public interface PptCancelCheck {
	/**
	 * 判断是否取消
	 *
	 * @return 是否取消
	 */
	boolean isCancelled();
}
