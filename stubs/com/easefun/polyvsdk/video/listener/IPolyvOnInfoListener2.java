package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: player information such as buffering start and end. */
public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
