package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * A stand-in for the SDK's base video view. It renders nothing; it keeps the loaded video, its
 * length and the play position, which runs on with the main looper's clock while playing.
 */
public class IjkVideoView extends FrameLayout {
    protected PolyvVideoVO video;
    protected int duration;
    /** The position when playback last started or stopped. */
    protected int position;
    /** The uptime at which playback last started, or -1 while not playing. */
    protected long playingSince = -1;
    protected float speed = 1f;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPosition() {
        if (playingSince < 0) {
            return position;
        }
        return (int) Math.min(duration, position + (SystemClock.uptimeMillis() - playingSince) * speed);
    }

    public int getDuration() {
        return duration;
    }

    public Video.HlsSpeedType getHlsSpeedType() {
        return Video.HlsSpeedType.SPEED_1X;
    }

    public PolyvVideoVO getVideo() {
        return video;
    }
}
