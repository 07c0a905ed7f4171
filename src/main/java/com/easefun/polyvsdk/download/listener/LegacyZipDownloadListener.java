package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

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
	@MainThread
	void onProgressBytes(long finished, long total);

	/**
	 * 压缩包下载完成
	 */
	@MainThread
	void onComplete();

	/**
	 * 下载失败
	 *
	 * @param e 异常类 参看 {@link com.easefun.polyvsdk.DownloadException.Reason}
	 */
	@MainThread
	void onError(@NonNull com.easefun.polyvsdk.DownloadException e);
}
