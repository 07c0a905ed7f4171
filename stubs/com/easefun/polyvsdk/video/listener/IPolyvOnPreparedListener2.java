package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: the video is ready to play. */
public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
