package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A stand-in for the SDK's play error reasons: the one the stand-in player gives, and its annotation. */
public class PolyvPlayErrorReason {
    /** The server gave no playable video for the vid. */
    public static final int VIDEO_LOAD_FAILED = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
