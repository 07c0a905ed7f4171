package com.easefun.polyvsdk.video;

/** A stand-in for the SDK's video view interface, with the calls the audio focus listener makes. */
public interface IPolyvVideoView {
    boolean isPlaying();

    void pause(boolean fromUser, boolean abandonAudioFocus);

    void start();
}
