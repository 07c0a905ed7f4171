package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: the status code of the video's loading. */
public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
