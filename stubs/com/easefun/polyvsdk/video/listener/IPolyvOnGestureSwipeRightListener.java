package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a swipe to the right, in steps. */
public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
