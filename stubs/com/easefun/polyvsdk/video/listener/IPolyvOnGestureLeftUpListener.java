package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a swipe up on the left half. */
public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
