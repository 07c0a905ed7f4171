package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: the player failed, with its tips and code. */
public interface IPolyvOnVideoPlayeErrorListener {
    void onVideoPlayError(String tipsZhCn, String tipsEn, String code);
}
