package com.easefun.polyvsdk.fragment;

import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * A stand-in for the SDK's danmaku (scrolling comments) fragment. It has no view and draws no
 * comments, so following the player is a no-op.
 */
public class PolyvPlayerDanmuFragment extends Fragment {
    public void setVid(String vid, PolyvVideoView videoView) {
    }

    public void pause() {
    }

    public void pause(boolean fromUser) {
    }

    public void resume() {
    }

    public void resume(boolean fromUser) {
    }

    public void seekTo() {
    }
}
