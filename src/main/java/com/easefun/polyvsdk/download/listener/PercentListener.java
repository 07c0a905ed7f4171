package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;

/**
 * 下载百分比
 */
public interface PercentListener {

	/**
	 * @param percent 进度百分比
	 */
	@MainThread
	void onPercent(int percent);

}
