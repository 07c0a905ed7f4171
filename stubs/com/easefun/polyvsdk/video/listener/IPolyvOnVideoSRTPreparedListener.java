package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: the subtitles are ready. */
public interface IPolyvOnVideoSRTPreparedListener {
    void onVideoSRTPrepared();
}
