package com.easefun.polyvsdk.download.listener;

import androidx.annotation.e0;

/**
 * 下载百分比
 */
public interface PercentListener {

	/**
	 * @param percent 进度百分比
	 */
	@e0
	void onPercent(int percent);

}
