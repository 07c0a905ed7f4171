package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a double tap on the video. */
public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
