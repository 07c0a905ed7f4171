package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a swipe up on the right half. */
public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
