package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: playback failed for a reason code; true when handled. */
public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}
