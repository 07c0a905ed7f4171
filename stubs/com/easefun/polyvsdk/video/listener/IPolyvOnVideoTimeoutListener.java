package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: loading or buffering took too long. */
public interface IPolyvOnVideoTimeoutListener {
    void onBufferTimeout(int type, int times);
}
