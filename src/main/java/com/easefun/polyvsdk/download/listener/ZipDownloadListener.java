package com.easefun.polyvsdk.download.listener;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * ppt 资源下载监听
 */
public interface ZipDownloadListener {

	/**
	 * 压缩包下载进度实时反馈,该方法将返回下载量和压缩包总大小
	 *
	 * @param finished 下载文件大小
	 * @param total    总大小
	 */
	@MainThread
	void onProgressBytes(long finished, long total);

	/**
	 * 本地压缩包下载百分比
	 *
	 * @param percent 进度百分比
	 */
	@MainThread
	void onPercent(int percent);

	/**
	 * 下载失败
	 *
	 * @param e 异常类 异常信息参考 {@link com.easefun.polyvsdk.DownloadException.Reason}
	 */
	@MainThread
	void onError(@NonNull com.easefun.polyvsdk.DownloadException e);
}
