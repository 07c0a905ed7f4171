package com.easefun.polyvsdk.download;

/** Stand-in for the SDK's base download listener: a marker the PPT listener extends. */
public interface DownloadListener {
}
