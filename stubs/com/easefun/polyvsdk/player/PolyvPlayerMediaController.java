package com.easefun.polyvsdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.easefun.polyvsdk.fragment.PolyvPlayerDanmuFragment;
import com.easefun.polyvsdk.util.PolyvNetworkDetection;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * A stand-in for the SDK's media controller view. It draws no controls; it keeps whether it is
 * shown and full screen, turns the activity and the player's container for full screen, and plays
 * or pauses its video view. It has no lock button, so it is never locked.
 */
public class PolyvPlayerMediaController extends FrameLayout {
    private final ImageView ivViceStatusPortrait, ivPipPortrait, ivPip;
    private PolyvVideoView videoView;
    private ViewGroup playerLayout;
    private OnIvLandListener onIvLandListener;
    private boolean fullScreen;

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(ivViceStatusPortrait = new ImageView(context));
        addView(ivPipPortrait = new ImageView(context));
        addView(ivPip = new ImageView(context));
    }

    public ImageView getIv_vice_status_portrait() {
        return ivViceStatusPortrait;
    }

    public ImageView getIv_pip_portrait() {
        return ivPipPortrait;
    }

    public ImageView getIv_pip() {
        return ivPip;
    }

    public void setMediaPlayer(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** The container that full screen stretches over the screen. */
    public void initConfig(ViewGroup playerLayout) {
        this.playerLayout = playerLayout;
    }

    public void changeToFullScreen() {
        switchScreen(true);
    }

    public void changeToSmallScreen() {
        switchScreen(false);
    }

    private void switchScreen(boolean full) {
        fullScreen = full;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (playerLayout != null) {
            ViewGroup.LayoutParams params = playerLayout.getLayoutParams();
            params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : PolyvScreenUtils.getHeight16_9();
            playerLayout.setLayoutParams(params);
        }
        if (onIvLandListener != null) {
            onIvLandListener.onLand(full ? 1 : 0);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isLocked() {
        return false;
    }

    public void playOrPause() {
        if (videoView.isPlaying()) {
            videoView.pause(true);
        } else {
            videoView.start();
        }
    }

    /** Every position may be reached by dragging. */
    public boolean canDragSeek(int position) {
        return true;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void resetView() {
    }

    public void preparedView() {
    }

    public void preparedSRT(PolyvVideoView videoView) {
    }

    public void hideTickTips() {
    }

    public void initSpeedView(int speedTimesTen) {
    }

    public void updatePictureInPictureActions(int iconId, String title, int controlType, int requestCode) {
    }

    public boolean isViceHideInPipMode() {
        return false;
    }

    public void setDanmuFragment(PolyvPlayerDanmuFragment danmuFragment) {
    }

    public void setPolyvNetworkDetetion(PolyvNetworkDetection detection, LinearLayout flowPlayLayout, View flowPlayButton, View cancelFlowPlayButton, int fileType) {
    }

    public void setOnDragSeekListener(OnDragSeekListener listener) {
    }

    public void setOnIvLandListener(OnIvLandListener listener) {
        onIvLandListener = listener;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void disable() {
    }

    /** Told when a drag seek is refused by the strategy, or done. */
    public interface OnDragSeekListener {
        void onDragSeekBan(int dragSeekStrategy);

        void onDragSeekSuccess(int positionBefore, int positionAfter);
    }

    /** Told when the controller turns to full screen (1) or back (0). */
    public interface OnIvLandListener {
        void onLand(int orientation);
    }
}
