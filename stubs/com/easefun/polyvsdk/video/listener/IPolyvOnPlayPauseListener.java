package com.easefun.polyvsdk.video.listener;

/** A stand-in for the SDK's listener of the same name: playback paused, started or played to its end. */
public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
