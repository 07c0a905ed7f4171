package com.easefun.polyvsdk.download.listener.ppt;

import com.easefun.polyvsdk.download.DownloadListener;

/**
 * ppt 资源下载监听
 */
public interface PptDownloadListener extends DownloadListener {

}
