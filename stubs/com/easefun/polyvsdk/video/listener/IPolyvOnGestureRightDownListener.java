package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a swipe down on the right half. */
public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
