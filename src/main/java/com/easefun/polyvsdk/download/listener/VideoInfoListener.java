package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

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
	@MainThread
	void onVideoInfo(@NonNull PolyvVideoVO videoVO);

}
