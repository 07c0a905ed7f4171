package com.easefun.polyvsdk.download.listener;

import androidx.annotation.e0;
import androidx.annotation.h0;

/**
 * ppt 资源下载监听
 */
@Deprecated
public interface LegacyZipDownloadListener {

	/**
	 * 压缩包下载进度实时反馈,该方法将返回下载量和压缩包总大小
	 *
	 * @param finished 下载文件大小
	 * @param total    总大小
	 */
	@e0
	void onProgressBytes(long finished, long total);

	/**
	 * 压缩包下载完成
	 */
	@e0
	void onComplete();

	/**
	 * 下载失败
	 *
	 * @param e 异常类 参看 {@link com.easefun.polyvsdk.DownloadException.Reason}
	 */
	@e0
	void onError(@h0 com.easefun.polyvsdk.DownloadException e);
}
