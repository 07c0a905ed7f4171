package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a swipe to the left, in steps. */
public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, int times, boolean end);
}
