package com.easefun.polyvsdk.download.listener;

import androidx.annotation.e0;
import androidx.annotation.h0;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * 视频信息
 */
public interface VideoInfoListener {

	/**
	 * 获取到视频信息后回调
	 *
	 * @param videoVO 详细查看 {@link PolyvVideoVO}
	 */
	@e0
	void onVideoInfo(@h0 PolyvVideoVO videoVO);

}
