package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayeErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A stand-in for the SDK's video view. It plays no media: for the video given to setVid it asks the
 * app's server (app/video/realAddr under the app.server.url setting) for the video and its length,
 * then runs a player's listener sequence on the main looper's clock. The video is prepared and
 * starts, and it completes once its length has passed while playing; pause, start and seek move
 * that end. A video the server does not give goes to the play error listener. Gestures, timeouts,
 * subtitles and audio focus never happen here, so their listeners are not kept.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private boolean prepared, completed;
    /** Counts the loads, so that a reply for a video released meanwhile is dropped. */
    private int loads;
    private View bufferingIndicator;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private int brightness = 50, volume = 50;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a video: the buffering indicator shows until the server's reply prepares and starts it. */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        int load = loads;
        video = new PolyvVideoVO(vid, bitrate);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        new Thread(() -> {
            int length = fetchLength(vid);
            handler.post(() -> {
                if (load != loads) {
                    return;
                }
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(GONE);
                }
                if (length <= 0) {
                    if (onVideoPlayErrorListener != null) {
                        onVideoPlayErrorListener.onVideoPlayError(PolyvPlayErrorReason.VIDEO_LOAD_FAILED);
                    }
                    return;
                }
                duration = length;
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                start();
            });
        }).start();
    }

    /** The length in ms of the server's video, from its "duration" ("mm:ss" or "h:mm:ss"), or -1. */
    private static int fetchLength(String vid) {
        try {
            URL url = new URL(System.getProperty("app.server.url") + "app/video/realAddr?video=" + URLEncoder.encode(vid, "UTF-8"));
            try (InputStream in = url.openStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                int seconds = 0;
                for (String part : new JSONObject(body).getJSONObject("data").getString("duration").split(":")) {
                    seconds = seconds * 60 + Integer.parseInt(part.trim());
                }
                return seconds * 1000;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public void setVidWithViewerId(String vid, int bitrate, boolean mustFromLocal, String viewerId) {
        setVid(vid, bitrate, mustFromLocal);
    }

    @Override
    public void start() {
        if (!prepared || isPlaying()) {
            return;
        }
        if (completed) {
            completed = false;
            if (position >= duration) {
                position = 0;
            }
        }
        runClock();
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    /** Counts playback on from position and schedules the completion. */
    private void runClock() {
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(completion, (long) ((duration - position) / speed));
    }

    public void pause() {
        pause(false);
    }

    public void pause(boolean fromUser) {
        if (!isPlaying()) {
            return;
        }
        position = getCurrentPosition();
        playingSince = -1;
        handler.removeCallbacks(completion);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    @Override
    public void pause(boolean fromUser, boolean abandonAudioFocus) {
        pause(fromUser);
    }

    private void complete() {
        position = duration;
        playingSince = -1;
        completed = true;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
    }

    /** Moves the position; while playing, the end moves with it. */
    public void seekTo(int msec) {
        handler.removeCallbacks(completion);
        position = Math.max(0, Math.min(duration, msec));
        if (isPlaying()) {
            runClock();
        }
    }

    /** Changes the speed from now on; the current position is kept. */
    public void setSpeed(float speed) {
        handler.removeCallbacks(completion);
        position = getCurrentPosition();
        this.speed = speed;
        if (isPlaying()) {
            runClock();
        }
    }

    public float getSpeed() {
        return speed;
    }

    /** Drops the loaded video; nothing more is reported for it. */
    public void release() {
        loads++;
        handler.removeCallbacksAndMessages(null);
        prepared = completed = false;
        playingSince = -1;
        position = duration = 0;
        video = null;
    }

    public void destroy() {
        release();
    }

    /** Pauses for the activity's stop and tells whether it was playing. */
    public boolean onActivityStop() {
        boolean playing = isPlaying();
        pause();
        return playing;
    }

    public void onActivityResume() {
        start();
    }

    @Override
    public boolean isPlaying() {
        return playingSince >= 0;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isPausState() {
        return prepared && !completed && !isPlaying();
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isExceptionCompleted() {
        return false;
    }

    public boolean isLocalPlay() {
        return false;
    }

    public void setMediaController(PolyvPlayerMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    /** Keeps the window from being captured while disabled. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public int getBrightness(Activity activity) {
        return brightness;
    }

    public void setBrightness(Activity activity, int brightness) {
        this.brightness = brightness;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void changeRoute(int route) {
    }

    public void setPriorityMode(String mode) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setNeedGestureDetector(boolean need) {
    }

    public void setSeekType(int seekType) {
    }

    public void setLoadTimeoutSecond(boolean enabled, int seconds) {
    }

    public void setBufferTimeoutSecond(boolean enabled, int seconds) {
    }

    public void setAspectRatio(int ratio) {
    }

    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
    }

    public void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener listener) {
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
    }

    public void setOnVideoPlayerErrorListener(IPolyvOnVideoPlayeErrorListener listener) {
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        onVideoPlayErrorListener = listener;
    }

    public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener listener) {
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener listener) {
    }

    public void setOnGestureLongTouchListener(IPolyvOnGestureLongTouchListener listener) {
    }

    /** Told when the audio focus changes. */
    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(IPolyvVideoView videoView, int focusChange);
    }
}
