package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a tap on the video. */
public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
