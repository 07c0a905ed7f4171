package com.easefun.polyvsdk.download.listener.ppt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * ppt 资源下载监听
 */
public interface PptListener {
	/**
	 * Ppt 整体下载完成
	 */
	void onComplete();

	/**
	 * 本地压缩包下载百分比
	 *
	 * @param percent 百分比
	 */
	void onPercent(int percent);

	/**
	 * 压缩包下载进度实时反馈,该方法将返回下载量和压缩包总大小
	 *
	 * @param finished 下载文件大小
	 * @param total    总大小
	 */
	void onProgressBytes(long finished, long total);

	/**
	 * 下载失败,具体错误请参考 {@link com.easefun.polyvsdk.DownloadException}
	 *
	 * @param zipUrl        压缩包下载地址
	 * @param exception     异常信息
	 * @param exceptionList 网络错误信息列表
	 * @param logList       网络请求参数列表
	 */
	void onError(@NonNull String zipUrl, @NonNull com.easefun.polyvsdk.DownloadException exception, @Nullable ArrayList<String> exceptionList, @Nullable ArrayList<String> logList);
}
