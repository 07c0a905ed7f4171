package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: a long press and its release. */
public interface IPolyvOnGestureLongTouchListener {
    void callback(boolean touchLeft, boolean start, boolean end);
}
