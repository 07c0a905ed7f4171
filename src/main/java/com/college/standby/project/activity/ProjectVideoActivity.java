/*
 * Runs a chapter video page: an embedded player above a two-tab pager holding a catalogue and a
 * discussion list. Startup is a chain of requests. onCreate sends the chapter id through
 * loadSubjectDetails, and VideoDetailCallback picks a video, asks for its token through
 * fetchVideoToken and builds the tabs. VideoTokenCallback then configures the SDK client and calls
 * addDanmuFragment, initPlayer, bindPlayErrorListeners, bindRouteListener and applyPlayMode, in
 * that order. Playback state such as currentVideoId, seekTargetPosition and the resume flags lives
 * in fields shared by the player listeners and lifecycle callbacks. The callback classes read and
 * write subjectDetails, selectedPosition and catalogueFragment directly.
 */
package com.college.standby.project.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.adapter.TabPagerAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppSubjectDetailsData;
import com.college.standby.project.fragment.ProjectCatalogueVideoFragment;
import com.college.standby.project.fragment.ProjectDiscussVideoFragment;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.utils.LogUtils;
import com.easefun.polyvsdk.activity.PolyvPlayerActivity;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.fragment.PolyvPlayerDanmuFragment;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView;
import com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.ppt.PolyvPPTView;
import com.easefun.polyvsdk.ppt.PolyvViceScreenLayout;
import com.easefun.polyvsdk.service.PolyvBackgroundPlayService;
import com.easefun.polyvsdk.util.PolyvNetworkDetection;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayeErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.view.PolyvLoadingLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.google.android.material.tabs.TabLayout;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.lannerio.sent.basic.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ProjectVideoActivity extends FragmentActivity {
    /**
     * ButterKnife fills these view fields in onCreate, so none of them may be touched before
     * ButterKnife.bind(this) has run.
     */
    @BindView(R.id.polyv_video_view)
    PolyvVideoView detailVideoPlayer;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_linear_left_title)
    TextView textMainTitleLinearLeftTitle;
    @BindView(R.id.images_main_title_linear_left_images)
    ImageView imagesMainTitleLinearLeftImages;
    @BindView(R.id.text_main_title_linear_right_title)
    TextView textMainTitleLinearRightTitle;
    @BindView(R.id.linear_main_title_right)
    RelativeLayout linearMainTitleRight;
    @BindView(R.id.viewpager_project)
    ViewPager viewpagerProject;
    @BindView(R.id.tabLayout_project)
    TabLayout tabLayoutProject;
    @BindView(R.id.linear_video_finish)
    LinearLayout linearVideoFinish;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    @BindView(R.id.flow_play_button)
    TextView flowPlayButton;
    @BindView(R.id.cancel_flow_play_button)
    TextView cancelFlowPlayButton;
    @BindView(R.id.flow_play_layout)
    LinearLayout flowPlayLayout;
    @BindView(R.id.polyv_player_touch_speed_layout)
    PolyvTouchSpeedLayout polyvPlayerTouchSpeedLayout;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    @BindView(R.id.polyv_player_play_error_view)
    PolyvPlayerPlayErrorView polyvPlayerPlayErrorView;
    @BindView(R.id.polyv_player_play_route_view)
    PolyvPlayerPlayRouteView polyvPlayerPlayRouteView;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView polyvPlayerFirstStartView;
    @BindView(R.id.loading_layout)
    PolyvLoadingLayout loadingLayout;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView polyvPlayerLightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView polyvPlayerVolumeView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController polyvPlayerMediaController;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;

    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.images_project_video_yy)
    ImageView imagesProjectVideoYy;
    /**
     * Both stay null until the task posted in setupViceScreen runs, which is why playVideo and
     * onDestroy check viceScreenLayout for null.
     */
    private PolyvViceScreenLayout viceScreenLayout;
    private PolyvPPTView pptView;
    /**
     * Created in initFlowPlayPrompt; playVideo reads it directly, so playVideo must not run before
     * applyPlayMode has called initFlowPlayPrompt.
     */
    private PolyvNetworkDetection networkMonitor;


    /**
     * Set only when the background-play service connects, so it is null until then and every use
     * checks it; start takes a title, a subtitle and an icon, and stop is called whenever the page
     * returns to normal display.
     */
    private PolyvBackgroundPlayService.PlayBinder backgroundBinder;
    /**
     * Kept so onDestroy can unbind the same connection that applyPlayMode bound; it stays null if
     * the token reply never succeeds.
     */
    private ServiceConnection serviceConnection;

    /**
     * Stored as a field so the same listener instance that is added on entering picture-in-picture
     * can be removed on leaving it.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = this::adjustLayoutForPip;


    /**
     * In picture-in-picture mode, if the container height equals the value from PolyvScreenUtils.getHeight16_9(), the
     * container is switched to MATCH_PARENT so the video fills the small window. Outside
     * picture-in-picture it does nothing.
     */
    @SuppressLint("NewApi")
    private void adjustLayoutForPip() {
    boolean isInPip = viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode();
        if (isInPip) {
        // The cast requires viewLayout to sit inside a LinearLayout; MATCH_PARENT has the same
        // value in both LayoutParams classes, so the RelativeLayout constant is accepted here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(params);
        }
    }

    /**
     * Creates a new PolyvPlayerDanmuFragment and adds it into fl_danmu under the tag
     * danmuFragment. The field is set at once, and initPlayer, playVideo, onResume and onStop use
     * it, so this must run before any of them.
     */
    final void addDanmuFragment() {
        danmuFragment = new PolyvPlayerDanmuFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        transaction.commit();
    }

    /**
     * The work is posted so it runs after the player has been laid out and getBottom returns its
     * real edge; the PPT view is then added to the vice-screen layout and bound together with the
     * player.
     */
    private void setupViceScreen(PolyvVideoView videoView) {
        videoView.post(() -> {
            viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(this, videoView.getBottom());
            pptView = new PolyvPPTView(this);
            viceScreenLayout.addView(pptView);
            viceScreenLayout.bindView(videoView, pptView);
        });
    }

    /**
     * Returns false when no InputMethodManager is available; otherwise it returns the result of
     * hideSoftInputFromWindow for the view's window, which dispatchTouchEvent uses to decide
     * whether to consume the tap.
     */
    public static Boolean hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Shows the loading dialog and posts only chapterId; VideoDetailCallback dismisses the dialog
     * on success. requestParams is one shared map, so each request clears it before filling it.
     */
    private void loadSubjectDetails() {
        loadingDialog.show();
        requestParams.clear();
        requestParams.put("chapterId", chapterId);
        ProjectApi.getInstance().getSubjectDetail(ProjectVideoActivity.this, requestParams, new VideoDetailCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    /**
     * Builds the network monitor, hands it to the media controller together with the prompt views,
     * and reacts to connection changes; priorityType receives the priorityMode value.
     */
    private void initFlowPlayPrompt(int priorityType) {
        networkMonitor = new PolyvNetworkDetection(this);
        polyvPlayerMediaController.setPolyvNetworkDetetion(networkMonitor, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, priorityType);
        networkMonitor.setOnNetworkChangedListener(networkState -> {
            // Playing a local file needs no network, so connection changes are ignored.
            if (detailVideoPlayer.isLocalPlay()) {
                return;
            }

            if (networkMonitor.isMobileType()) {
                // Nothing happens when mobile data was already allowed or nothing is playing;
                // otherwise playback pauses and the prompt appears with its cancel button hidden.
                if (networkMonitor.isAllowMobile() || !detailVideoPlayer.isPlaying()) {
                    return;
                }
                detailVideoPlayer.pause(true);
                flowPlayLayout.setVisibility(View.VISIBLE);
                cancelFlowPlayButton.setVisibility(View.GONE);
            } else if (networkMonitor.isWifiType() && flowPlayLayout.getVisibility() == View.VISIBLE) {
                flowPlayLayout.setVisibility(View.GONE);
                if (detailVideoPlayer.isInPlaybackState()) {
                    detailVideoPlayer.start();
                } else {
                    playVideo(currentVideoId, localVideoType, true, forceNetwork);
                }
            }
        });
    }

    /**
     * Retry replays currentVideoId through playVideo; the second listener opens the route view,
     * whose choice bindRouteListener applies.
     */
    final void bindPlayErrorListeners() {
        polyvPlayerPlayErrorView.setRetryPlayListener(() -> playVideo(currentVideoId, localVideoType, true, forceNetwork));
        polyvPlayerPlayErrorView.setShowRouteViewListener(() -> polyvPlayerPlayRouteView.show(detailVideoPlayer));
    }

    /**
     * Configures the player and its overlay views and registers every player and gesture callback;
     * a null bean leaves currentVideoId as it was. Several callbacks use danmuFragment, so
     * addDanmuFragment must run first.
     */
    final void initPlayer(AppSubjectDetailsData.DataBean.VideoBean bean) {
        if (bean != null) {
            currentVideoId = bean.getId();
        }
        setupViceScreen(detailVideoPlayer);

        polyvPlayerMediaController.initConfig(viewLayout);
        polyvPlayerMediaController.setDanmuFragment(danmuFragment);
        polyvPlayerMediaController.canDragSeek(0);
        detailVideoPlayer.setMediaController(polyvPlayerMediaController);

        detailVideoPlayer.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(detailVideoPlayer);
        detailVideoPlayer.setAutoContinue(true);
        detailVideoPlayer.setOpenAd(false);
        detailVideoPlayer.setOpenTeaser(true);
        detailVideoPlayer.setOpenQuestion(true);
        detailVideoPlayer.setOpenSRT(false);
        detailVideoPlayer.setOpenPreload(true, 2);
        detailVideoPlayer.setAutoContinue(true);
        detailVideoPlayer.setNeedGestureDetector(true);
        detailVideoPlayer.setSeekType(0);
        detailVideoPlayer.setLoadTimeoutSecond(false, 60);
        detailVideoPlayer.setBufferTimeoutSecond(false, 30);
        detailVideoPlayer.disableScreenCAP(this, true);
        detailVideoPlayer.setAspectRatio(1);
        // The portrait vice-screen toggle and both picture-in-picture buttons are hidden from the
        // controller.
        polyvPlayerMediaController.getIv_vice_status_portrait().setVisibility(View.GONE);
        polyvPlayerMediaController.getIv_pip_portrait().setVisibility(View.GONE);
        polyvPlayerMediaController.getIv_pip().setVisibility(View.GONE);
        // Once a video is prepared, the controller refreshes and the progress overlay takes the
        // duration as its maximum, which the swipe-seek callbacks then draw against.
        detailVideoPlayer.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                polyvPlayerMediaController.preparedView();
                polyvPlayerProgressView.setViewMaxValue(detailVideoPlayer.getDuration());
            }
        });
        // Buffering start pauses the PolyvPlayerDanmuFragment and flags the touch-speed overlay.
        // Buffering end resumes it unless the user has paused. Returning true marks every info
        // event as handled.
        detailVideoPlayer.setOnInfoListener((what, extra) -> {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    danmuFragment.pause(false);
                    polyvPlayerTouchSpeedLayout.updateStatus(true);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (!detailVideoPlayer.isPausState()) {
                        danmuFragment.resume(false);
                    }
                    polyvPlayerTouchSpeedLayout.updateStatus(false);
                    break;
            }
            return true;
        });
        // Keeps the PolyvPlayerDanmuFragment, the picture-in-picture action icon and the finish
        // layout in step with the player's state.
        detailVideoPlayer.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                danmuFragment.pause();
                polyvPlayerMediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                linearVideoFinish.setVisibility(View.GONE);
            }

            @Override
            public void onPlay() {
                danmuFragment.resume();
                polyvPlayerMediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);
                linearVideoFinish.setVisibility(View.GONE);
            }

            @Override
            public void onCompletion() {
                polyvPlayerMediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                linearVideoFinish.setVisibility(View.VISIBLE);
                // Reports status 2 on completion. reportPlayStatus puts currentVideoId and the
                // status into the request, and on a successful reply SendStatusCallback marks the
                // matching catalogue row.
                if (bean != null) {
                    reportPlayStatus(bean, 2);
                }
                danmuFragment.pause();
            }
        });
        // Losing audio focus, permanently or for a while, pauses a playing video, and regaining it
        // restarts a stopped one. Other changes, such as a duck request, are ignored.
        detailVideoPlayer.setOnAudioFocusChangeListener(new PolyvVideoView.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(IPolyvVideoView videoView, int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if (videoView.isPlaying()) {
                            videoView.pause(false, false);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (!videoView.isPlaying()) {
                            videoView.start();
                        }
                        break;
                }
            }
        });
        // The toast asks the user to switch to a lower definition or change network.
        detailVideoPlayer.setOnVideoTimeoutListener((what, extra) -> ToastUtils.showToast(ProjectVideoActivity.this, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络"));
        // Any status value below 60 shows a generic status-error toast.
        detailVideoPlayer.setOnVideoStatusListener(status -> {
            if (status < 60) {
                ToastUtils.showToast(ProjectVideoActivity.this, "状态错误");
            }
        });
        // Two error callbacks feed the same error view, this one with type and model strings and
        // the next with a reason code; the second returns true to mark the error as handled.
        detailVideoPlayer.setOnVideoPlayerErrorListener(new IPolyvOnVideoPlayeErrorListener() {
            @Override
            public void onVideoPlayError(String errorType, String message, String model) {
                polyvPlayerPlayErrorView.show(errorType, model, detailVideoPlayer);
            }
        });
        detailVideoPlayer.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int msg) {
                polyvPlayerPlayErrorView.show(msg, detailVideoPlayer);
                return true;
            }
        });
        //视频字幕库加载
        detailVideoPlayer.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
            @Override
            public void onVideoSRTPrepared() {
                polyvPlayerMediaController.preparedSRT(detailVideoPlayer);
            }
        });
        // Every gesture callback returns early while polyvPlayerMediaController.isLocked() is true. The
        // back key and double tap check the same call.
        detailVideoPlayer.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                if (polyvPlayerMediaController.isLocked()) {
                    return;
                }
                // Each callback raises brightness by 5, capped at 100: from 97 the next step gives
                // 102, which is clamped to 100.
                int brightness = detailVideoPlayer.getBrightness(ProjectVideoActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                detailVideoPlayer.setBrightness(ProjectVideoActivity.this, brightness);
                polyvPlayerLightView.setViewLightValue(brightness, isEnd);
            }
        });
        detailVideoPlayer.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                if (polyvPlayerMediaController.isLocked()) {
                    return;
                }
                // Volume rises by 10 per callback and is capped at 100; from 95 one step gives
                // 105, stored as 100.
                int volume = detailVideoPlayer.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                detailVideoPlayer.setVolume(volume);
                polyvPlayerVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        detailVideoPlayer.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                if (polyvPlayerMediaController.isLocked()) {
                    return;
                }
                // Volume falls by 10 per callback and stops at 0; from 5 one step gives -5, stored
                // as 0.
                int volume = detailVideoPlayer.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                detailVideoPlayer.setVolume(volume);
                polyvPlayerVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        detailVideoPlayer.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, int swipe, boolean isEnd) {
                if (polyvPlayerMediaController.isLocked()) {
                    return;
                }
                polyvPlayerMediaController.hideTickTips();
                // Both swipe directions share seekTargetPosition, and 0 means no swipe is in
                // progress, so the first callback of a swipe starts from the current position.
                if (seekTargetPosition == 0) {
                    seekTargetPosition = detailVideoPlayer.getCurrentPosition();
                }
                // At the end of the swipe a negative target becomes 0. The seek runs only if the
                // controller allows dragging to that point, and a completed video starts again.
                // The target then returns to 0 for the next swipe.
                if (isEnd) {
                    if (seekTargetPosition < 0) {
                        seekTargetPosition = 0;
                    }
                    if (polyvPlayerMediaController.canDragSeek(seekTargetPosition)) {
                        detailVideoPlayer.seekTo(seekTargetPosition);
                        danmuFragment.seekTo();
                        if (detailVideoPlayer.isCompletedState()) {
                            detailVideoPlayer.start();
                            danmuFragment.resume();
                        }
                    }
                    seekTargetPosition = 0;
                } else {
                    // Each step moves back by swipe times 1000. A result at or below 0 is stored
                    // as -1, not 0, because 0 would make the next callback reload the current
                    // position. From 1500 with swipe 2, 1500 - 2000 = -500 becomes -1, and the end
                    // of the swipe seeks to 0.
                    seekTargetPosition -= swipe * 1000;
                    if (seekTargetPosition <= 0) {
                        seekTargetPosition = -1;
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(seekTargetPosition, detailVideoPlayer.getDuration(), isEnd, false);
            }
        });
        detailVideoPlayer.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, int swipe, boolean isEnd) {
                if (polyvPlayerMediaController.isLocked()) {
                    return;
                }
                polyvPlayerMediaController.hideTickTips();
                if (seekTargetPosition == 0) {
                    seekTargetPosition = detailVideoPlayer.getCurrentPosition();
                }
                if (isEnd) {
                    // The final target is clamped to the duration before the drag-seek check.
                    if (seekTargetPosition > detailVideoPlayer.getDuration()) {
                        seekTargetPosition = detailVideoPlayer.getDuration();
                    }
                    if (polyvPlayerMediaController.canDragSeek(seekTargetPosition)) {
                        if (!detailVideoPlayer.isCompletedState()) {
                            detailVideoPlayer.seekTo(seekTargetPosition);
                            danmuFragment.seekTo();
                        } else if (detailVideoPlayer.isCompletedState() && seekTargetPosition != detailVideoPlayer.getDuration()) {
                            detailVideoPlayer.seekTo(seekTargetPosition);
                            danmuFragment.seekTo();
                            detailVideoPlayer.start();
                            danmuFragment.resume();
                        }
                    }
                    seekTargetPosition = 0;
                } else {
                    // Each step moves forward by swipe times 1000, clamped to the duration: with
                    // duration 60000, position 58000 and swipe 3, 61000 becomes 60000.
                    seekTargetPosition += swipe * 1000;
                    if (seekTargetPosition > detailVideoPlayer.getDuration()) {
                        seekTargetPosition = detailVideoPlayer.getDuration();
                    }
                }
                // The progress overlay is redrawn on every callback, including the final one with
                // isEnd true; the last argument is true for forward swipes and false for backward
                // ones.
                polyvPlayerProgressView.setViewProgressValue(seekTargetPosition, detailVideoPlayer.getDuration(), isEnd, true);
            }
        });
        // A single tap shows or hides the controller only while a video is in playback state or
        // ended with an exception; the tap-side arguments are not used.
        detailVideoPlayer.setOnGestureClickListener((isLeft, isDown) -> {
            if (detailVideoPlayer.isInPlaybackState() || detailVideoPlayer.isExceptionCompleted()) {
                if (polyvPlayerMediaController != null) {
                    if (polyvPlayerMediaController.isShowing()) {
                        polyvPlayerMediaController.hide();
                    } else {
                        polyvPlayerMediaController.show();
                    }
                }
            }
        });
        // A double tap plays or pauses under the same state check, but not while the controller is
        // locked.
        detailVideoPlayer.setOnGestureDoubleClickListener(() -> {
            if (detailVideoPlayer.isInPlaybackState() || detailVideoPlayer.isExceptionCompleted()) {
                if (polyvPlayerMediaController != null) {
                    if (!polyvPlayerMediaController.isLocked()) {
                        polyvPlayerMediaController.playOrPause();
                    }
                }
            }
        });
        // Holding down records the current speed and switches to 2x only when the video is playing
        // slower than that. Releasing always restores the recorded speed. A locked controller
        // returns after the speed is recorded, so the release then restores an unchanged speed.
        detailVideoPlayer.setOnGestureLongTouchListener((isLeft, isDown, isRight) -> {
            if (isDown) {
                speedBeforeLongPress = detailVideoPlayer.getSpeed();
                if (speedBeforeLongPress < 2 && detailVideoPlayer.isPlaying()) {
                    if (polyvPlayerMediaController.isLocked()) {
                        return;
                    }
                    detailVideoPlayer.setSpeed(2f);
                    polyvPlayerTouchSpeedLayout.show();
                }
            } else {
                detailVideoPlayer.setSpeed(speedBeforeLongPress);
                // The speed view takes tenths as an int: a recorded speed of 1.5 becomes 15.
                polyvPlayerMediaController.initSpeedView((int) (speedBeforeLongPress * 10));
                polyvPlayerTouchSpeedLayout.hide();
            }
        });
        // The assignment keeps the listener in flowPlayClickListener so playVideo can attach it to
        // flowPlayButton as well; a click allows mobile data on this monitor and replays the
        // current video.
        flowPlayLayout.setOnClickListener(flowPlayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkMonitor.allowMobile();
                flowPlayLayout.setVisibility(View.GONE);
                playVideo(currentVideoId, localVideoType, true, forceNetwork);
            }
        });
        // Only logs why a drag seek was refused (strategy 0, 1 or 2) or where a successful one
        // moved; it changes no state.
        polyvPlayerMediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
            @Override
            public void onDragSeekBan(int dragSeekStrategy) {
                if (dragSeekStrategy == 0) {
                    LogUtils.log("devuser", "可以拖进度");
                } else if (dragSeekStrategy == 2) {
                    PolyvCommonLog.d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_PLAYED");
                    LogUtils.log("devuser", "只能拖拽到已播放过的进度");
                } else if (dragSeekStrategy == 1) {
                    PolyvCommonLog.d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_BAN");
                    LogUtils.log("devuser", "已设置禁止拖拽进度");
                }
            }

            @Override
            public void onDragSeekSuccess(int before, int after) {
                PolyvCommonLog.d(TAG, "drag seek success, position before seek = " + before + ", position after seek = " + after);
            }
        });
        // Cancel hides the prompt and starts the player again without calling allowMobile, so
        // later network checks still treat mobile data as not allowed.
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowPlayLayout.setVisibility(View.GONE);
                detailVideoPlayer.start();
            }
        });
        // An orientation of 1 from the controller hides the top title bar; any other value shows
        // it.
        polyvPlayerMediaController.setOnIvLandListener(new PolyvPlayerMediaController.OnIvLandListener() {
            @Override
            public void onLand(int orientation) {
                if (orientation == 1){
                    linearTopTitle.setVisibility(View.GONE);
                }else {
                    linearTopTitle.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * A route picked in the route view clears the error view and switches the player to that
     * route.
     */
    final void bindRouteListener() {
        polyvPlayerPlayRouteView.setChangeRouteListener(route -> {
            polyvPlayerPlayErrorView.hide();
            detailVideoPlayer.changeRoute(route);
        });
    }

    /**
     * A requested orientation of 0 or 1 is returned as it is. Any other value is derived from the
     * display: width less than height gives 1 (portrait), otherwise 0 (landscape). For example, a
     * 1080x1920 display gives 1.
     */
    public int getScreenOrientation(Activity activity) {
        int tmpOrientation = activity.getRequestedOrientation();
        if (tmpOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && tmpOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            int orientation;
            if (display.getWidth() < display.getHeight()) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            return orientation;
        } else {
            return tmpOrientation != 0 ? tmpOrientation : 0;
        }
    }

    private static final String TAG = ProjectVideoActivity.class.getSimpleName();
    /**
     * Read from the intent in onCreate; chapterId drives the details request, and both values are
     * passed to the catalogue fragment.
     */
    private String chapterId, courseTitle;
    /**
     * Shown before each request made here and dismissed by VideoDetailCallback and
     * VideoTokenCallback on success.
     */
    public Dialog loadingDialog;
    /**
     * One map reused by every request; each request method clears it first.
     */
    public HashMap<String, Object> requestParams;
    /**
     * Holds the isSkill extra: with 1, VideoDetailCallback picks the first video by status; with
     * 0, it uses selectedPosition.
     */
    int skillFlag;
    /**
     * Set by VideoDetailCallback and read by setupTabs and SendStatusCallback; it is null until
     * the details reply arrives.
     */
    AppSubjectDetailsData subjectDetails;
    @BindView(R.id.linear_top_title)
    LinearLayout linearTopTitle;
    private List<String> tabTitles;
    /**
     * Package-private so SendStatusCallback can mark a finished video in it.
     */
    ProjectCatalogueVideoFragment catalogueFragment;
    private ProjectDiscussVideoFragment discussFragment;

    /**
     * Created in addDanmuFragment; the player callbacks, playVideo, onResume and onStop all need
     * it to exist.
     */
    private PolyvPlayerDanmuFragment danmuFragment;
    /**
     * Index into the details video list. It starts from the select_position extra,
     * VideoDetailCallback may replace it, and setupTabs passes it to both tabs.
     */
    int selectedPosition = 0;
    /**
     * The id being played: set by initPlayer and by catalogue selection, sent by reportPlayStatus
     * and compared by SendStatusCallback.
     */
    String currentVideoId;
    /**
     * Starts or defers playback of videoId. On mobile data without permission it first needs an
     * offline copy: a downloaded video in video-priority mode, or a local MP3 or a downloaded
     * video otherwise. Without one it shows the prompt and returns. A playMode of 0 uses the
     * lookup overloads without a type. The method needs networkMonitor and danmuFragment to exist.
     */
    public void playVideo(String videoId, int playMode, boolean playNow, boolean autoContinue) {
        this.autoPlay = playNow;
        //会判断视频id是否为空,为空则直接返回
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        if (networkMonitor.isMobileType() && !networkMonitor.isAllowMobile()) {
            //播放优先模式
            if (priorityMode == 0) {
                //查找是否有已下载的对应视频
                if ((playMode != 0 && !PolyvVideoUtil.validateLocalVideo(videoId, playMode).hasLocalVideo())
                        || (playMode == 0 && !PolyvVideoUtil.validateLocalVideo(videoId).hasLocalVideo())) {
                    //如果视频未下载则显示流量警告界面，并设置流量播放的监听
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            } else {
                if ((playMode != 0 && PolyvVideoUtil.validateMP3Audio(videoId, playMode) == null
                        && !PolyvVideoUtil.validateLocalVideo(videoId, playMode).hasLocalVideo())
                        || (playMode == 0 && PolyvVideoUtil.validateMP3Audio(videoId).size() == 0
                        && !PolyvVideoUtil.validateLocalVideo(videoId).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // The previous playback is released and the controller, loading, preview and progress
        // views are reset before the new vid is set, so switching videos always stops the old
        // stream first.
        if (viceScreenLayout != null) {
            viceScreenLayout.hide();
        }
        detailVideoPlayer.release();
        polyvPlayerMediaController.hide();
        polyvPlayerMediaController.resetView();
        loadingLayout.setVisibility(View.GONE);
    polyvPlayerFirstStartView.hide();
        polyvPlayerProgressView.resetMaxValue();
        danmuFragment.setVid(videoId, detailVideoPlayer);
        //设置检测哪种资源优先的模式
        if (priorityMode == 0) {
            detailVideoPlayer.setPriorityMode("video");
        } else if (1 == priorityMode) {
            detailVideoPlayer.setPriorityMode("audio");
        }
        // With playNow false, the preview view is shown, and the vid is set only when the preview
        // runs its callback, with a fixed viewer id.
        if (playNow) {
            //播放视频
            detailVideoPlayer.setVid(videoId, playMode, autoContinue);
        } else {
            polyvPlayerFirstStartView.setCallback(() ->
                    detailVideoPlayer.setVidWithViewerId(videoId, playMode, autoContinue, "123")
            );
            polyvPlayerFirstStartView.show(videoId);
        }
    }

    /**
     * 流量播放时点击继续播放监听
     */
    private View.OnClickListener flowPlayClickListener;
    /**
     * 视频类型
     */
    private int localVideoType = 2;
    /**
     * 是否优先播放音频
     */
    private int priorityMode = 0;

    /*---------------------控制默认播放功能的变量---------------------*/
    /**
     * 是否强制使用网络请求视频信息
     */
    private boolean forceNetwork = false;
    /**
     * 是否支持切换到后台播放声音
     */
    private boolean backgroundPlayEnabled = true;
    /**
     * 是否自动播放
     */
    private boolean autoPlay = true;
    /**
     * 跳转到播放器指定的位置播放
     */
    private int seekTargetPosition = 0;

    /**
     * The speed in force when a long press began, restored when the press ends.
     */
    private float speedBeforeLongPress;

    /**
     * 在播放器停止后是否继续播放
     */
    private boolean resumeAfterStop = false;
    /**
     * The last value delivered to onPictureInPictureModeChanged; onStop checks it together with
     * isInPipMode() and passes it to removePIPSingleInstanceTask.
     */
    private boolean inPipMode;
    /**
     * Registered only while in picture-in-picture and set to null after unregistering, so leaving
     * twice does not unregister twice.
     */
    private BroadcastReceiver mediaControlReceiver;

    /**
     * Set when back goes on to close the page; onStop then does not start the background-play
     * notification.
     */
    private boolean backKeyPressed;

    /**
     * Applies the playMode extra to the controller; a missing or unknown code falls back to
     * portrait. It then creates the network monitor, binds the background-play service and calls
     * playVideo, in that order, because playVideo reads the monitor.
     */
    final void applyPlayMode() {
        PolyvScreenUtils.generateHeight16_9(this);
        PolyvPlayerActivity.PlayMode mode = PolyvPlayerActivity.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PolyvPlayerActivity.PlayMode.portrait.getCode()));
        if (mode == null) {
            mode = PolyvPlayerActivity.PlayMode.portrait;
        }

        switch (mode) {
            case landScape:
                polyvPlayerMediaController.changeToFullScreen();
                break;
            case portrait:
                polyvPlayerMediaController.changeToSmallScreen();
                break;
            default:
                break;
        }
        initFlowPlayPrompt(priorityMode);
        // onServiceConnected may run after this method has returned, so backgroundBinder can still
        // be null during the first playVideo; every use of it checks for that.
        serviceConnection = new ServiceConnection() {
            public void onServiceDisconnected(ComponentName name) {
            }

            public void onServiceConnected(ComponentName name, IBinder service) {
                backgroundBinder = (PolyvBackgroundPlayService.PlayBinder) service;
            }
        };
        PolyvBackgroundPlayService.bindService(this, serviceConnection);

        // autoPlay starts true, so the first video plays at once instead of going through the
        // preview view.
        playVideo(currentVideoId, localVideoType, autoPlay, forceNetwork);
    }

    /**
     * Shows the loading dialog and requests the player token with an emptied parameter map;
     * VideoTokenCallback receives the bean and sets the player up for it.
     */
    final void fetchVideoToken(AppSubjectDetailsData.DataBean.VideoBean bean) {
        loadingDialog.show();
        requestParams.clear();
        ProjectApi.getInstance().getVideoToken(ProjectVideoActivity.this, requestParams, new VideoTokenCallback(this, Objects.requireNonNull(ProjectApi.getInstance()), bean));
    }

    /**
     * The state is also handed to SendStatusCallback, which acts on the reply only for 2, the
     * value sent on completion.
     */
    private void reportPlayStatus(AppSubjectDetailsData.DataBean.VideoBean item, int state) {
        requestParams.clear();
        requestParams.put("video", currentVideoId);
        requestParams.put("status", state);
        ProjectApi.getInstance()
                .submitVideo(ProjectVideoActivity.this, requestParams, new SendStatusCallback(this, Objects.requireNonNull(ProjectApi.getInstance()), state));
    }

    /**
     * Picture-in-picture exists from API 26 (O); earlier versions always report false.
     */
    private boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        } else {
            return false;
        }
    }

    /**
     * Adds the catalogue and discussion fragments to a TabPagerAdapter under titles from
     * resources, links catalogue selection to playback, and shows imagesProjectVideoYy only while
     * the first tab is selected.
     */
    final void setupTabs() {
        tabTitles.add(getResources().getString(R.string.project_catalogue_video));
        tabTitles.add(getResources().getString(R.string.project_discuss_video));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        catalogueFragment = new ProjectCatalogueVideoFragment().getInstance();
        catalogueFragment.setVideoParams(chapterId, courseTitle, skillFlag, selectedPosition, detailVideoPlayer);
        adapter.addFragment(catalogueFragment, tabTitles.get(0));
        // Choosing a catalogue video plays it at once and reloads the discussion for the same id;
        // null items are ignored.
        catalogueFragment.setVideoSelectListener(item -> {
            if (item != null) {
                currentVideoId = item.getId();
                playVideo(currentVideoId, localVideoType, true, forceNetwork);
                if (discussFragment != null) {
                    discussFragment.setVideoIdAndLoad(currentVideoId);
                }
            }
        });

        discussFragment = new ProjectDiscussVideoFragment().getInstance();
        // When details exist, the discussion tab starts on the video at selectedPosition.
        if (subjectDetails != null) {
            discussFragment.setVideoIdAndLoad(subjectDetails.getData().getVideo().get(selectedPosition).getId());
        }
        adapter.addFragment(discussFragment, tabTitles.get(1));

        viewpagerProject.setAdapter(adapter);

        tabLayoutProject.setupWithViewPager(viewpagerProject);
        tabLayoutProject.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    imagesProjectVideoYy.setVisibility(View.VISIBLE);
                } else {
                    imagesProjectVideoYy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        viewpagerProject.setCurrentItem(0);
    }
    /**
     * Only an EditText can count as touched outside; null or any other view gives false. Bounds
     * come from getLocationInWindow, and the comparisons are strict, so a tap exactly on an edge
     * counts as outside: with left 100 and width 200, x = 300 is outside.
     */
    public static boolean isTouchOutside(View viewToCheck, MotionEvent event) {

        if (viewToCheck != null && (viewToCheck instanceof EditText)) {
            int[] location = {0, 0};
            viewToCheck.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + viewToCheck.getHeight();
            int right = left + viewToCheck.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        return false;
    }

    /**
     * On each press, a tap on the discussion fragment's send button passes through untouched. Any
     * other tap outside the focused EditText hides the keyboard and is consumed when hiding
     * reports true. Nothing is checked while discussFragment is null.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (discussFragment != null){
                if (discussFragment.handleTouchOnSend(event)){
                    LogUtils.log("du","z点击位置为发送按钮");
                }else if (isTouchOutside(view, event) && hideSoftKeyboard(this, view)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Landscape switches the controller to full screen and hides the top title; any other
     * orientation goes back to the small player and shows it. The status bar colour is the same
     * either way.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            polyvPlayerMediaController.changeToFullScreen();//横屏，全屏
            StatusBarUtils.setStatusBarColor(this, true, R.color.font_color_6578ff);
            linearTopTitle.setVisibility(View.GONE);

        } else {
            polyvPlayerMediaController.changeToSmallScreen();//竖屏，取消全屏
            StatusBarUtils.setStatusBarColor(this, true, R.color.font_color_6578ff);
            linearTopTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Nulls the saved fragment state under the support key before super.onCreate reads it, so
        // fragments from the previous instance are not restored and the page adds its own.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, true, R.color.font_color_6578ff);
        setContentView(R.layout.activity_project_video);
        // Binding must come before any bound view is used below.
        ButterKnife.bind(this);
        loadingDialog = CommonUtils.createLoadingDialog(this);
        requestParams = new HashMap<>();
        tabTitles = new ArrayList<>();

        // isSkill and select_position default to 0 when the extras are missing.
        chapterId = getIntent().getStringExtra("chapterId");
        courseTitle = getIntent().getStringExtra("title");
        skillFlag = getIntent().getIntExtra("isSkill", 0);
        selectedPosition = getIntent().getIntExtra("select_position", 0);

        // After recreation, the controller and title bar follow the current orientation;
        // getScreenOrientation only returns 0 or 1 here, so one branch always runs.
        if (savedInstanceState != null){
            if (getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                polyvPlayerMediaController.changeToFullScreen();//横屏，全屏
                StatusBarUtils.setStatusBarColor(this, true, R.color.font_color_6578ff);
                linearTopTitle.setVisibility(View.GONE);
            } else if (getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                polyvPlayerMediaController.changeToSmallScreen();//竖屏，取消全屏
                StatusBarUtils.setStatusBarColor(this, true, R.color.font_color_6578ff);
                linearTopTitle.setVisibility(View.VISIBLE);
            }
        }

        // Starts the request chain that ends in player setup; nothing plays until both the details
        // reply and the token reply succeed.
        loadSubjectDetails();
        // DebouncedClickListener hands clicks to onSafeClick; the left title area closes the page.
        linearMainTitleLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * The player, preview and controller are released first; each later release is null-checked
     * because those objects exist only after applyPlayMode, setupViceScreen or the service
     * connection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailVideoPlayer.destroy();
        polyvPlayerFirstStartView.hide();
        polyvPlayerMediaController.disable();
        // the player is only set up after the video token arrives
        if (networkMonitor != null) {
            networkMonitor.destroy();
        }
        if (viceScreenLayout != null){
            viceScreenLayout.destroy();
        }
        if (backgroundBinder != null) {
            backgroundBinder.stop();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while isLocked() is true. If isFullScreen() is true, it leaves full screen
        // through the same changeToSmallScreen() call that portrait uses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (polyvPlayerMediaController != null && polyvPlayerMediaController.isLocked()) {
                return true;
            }
            if (polyvPlayerMediaController != null && polyvPlayerMediaController.isFullScreen()) {
                polyvPlayerMediaController.changeToSmallScreen();
                return true;
            }
            // Only a back press that reaches the default handling is recorded, not one that left
            // full screen or hit a locked controller.
            backKeyPressed = true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entering picture-in-picture registers a receiver for media_control broadcasts, adds the
     * layout listener and starts the small-window notification. Leaving undoes each step and shows
     * the vice screen again if the controller hid it for the small window.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        inPipMode = isInPictureInPictureMode;

        if (isInPictureInPictureMode) {
            mediaControlReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "media_control".equals(intent.getAction())) {
                        if (detailVideoPlayer.isInPlaybackState() || detailVideoPlayer.isExceptionCompleted()) {
                            // control_type 1 starts and 2 pauses; any other value, including the
                            // default 0, does nothing, and nothing happens unless a video is in
                            // playback state or ended with an exception.
                            switch (intent.getIntExtra("control_type", 0)) {
                                case 1:
                                    detailVideoPlayer.start();
                                    break;
                                case 2:
                                    detailVideoPlayer.pause();
                                    break;
                            }
                        }
                    }
                }
            };

            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            registerReceiver(mediaControlReceiver, new IntentFilter("media_control"));

            if (backgroundBinder != null) {
                backgroundBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
            }
        } else {
            if (mediaControlReceiver != null) {
                unregisterReceiver(mediaControlReceiver);
                mediaControlReceiver = null;
            }

            if (polyvPlayerMediaController.isViceHideInPipMode()) {
                viceScreenLayout.show();
            }

            //从小窗恢复为正常状态时关闭通知
            if (backgroundBinder != null) {
                backgroundBinder.stop();
            }

            // removeOnGlobalLayoutListener needs API 16 (JELLY_BEAN), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                detailVideoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    /**
     * Outside picture-in-picture, with background play off, a video that onStop paused is resumed
     * together with the PolyvPlayerDanmuFragment; with it on, the background notification is
     * removed. The controller resumes in every case.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!isInPipMode()) {
            if (!backgroundPlayEnabled) {
                if (resumeAfterStop) {
                    detailVideoPlayer.onActivityResume();
                    danmuFragment.resume();
                }
            } else {
                if (backgroundBinder != null) {
                    backgroundBinder.stop();
                }
            }
        }

        polyvPlayerMediaController.resume();
    }

    /**
     * Leaving the screen outside picture-in-picture either keeps sound going with a background
     * notification, unless back closed the page, or pauses through onActivityStop and remembers
     * whether to resume. The task cleanup at the end runs in every case, using the recorded
     * inPipMode.
     */
    @Override
    protected void onStop() {
        super.onStop();

        polyvPlayerMediaController.pause();
        //不是小窗模式才做处理
        if (!isInPipMode()) {
            //后台播放音频
            if (backgroundPlayEnabled && !inPipMode) {
                //点击按钮关闭整个页面，并不是后台播放
                if (backgroundBinder != null && !backKeyPressed) {
                    backgroundBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
                }
            } else {
                //如果播放器没有停止播放，则暂停播放。并且在回到此页面时，继续播放
                resumeAfterStop = detailVideoPlayer.onActivityStop();
                //Activity停止，弹幕也停止
                danmuFragment.pause();
            }
        }

        PolyvScreenUtils.removePIPSingleInstanceTask(this, PolyvPlayerActivity.class.getName(), inPipMode);
    }
}
