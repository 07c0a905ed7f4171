package com.easefun.polyvsdk.activity;

/** A stand-in for the SDK's player activity: only its name and its play modes are used. */
public class PolyvPlayerActivity {
    /** How the player starts: full screen in landscape, or small in portrait. */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /** The mode with this code, or null. */
        public static PlayMode getPlayMode(int code) {
            for (PlayMode mode : values()) {
                if (mode.code == code) {
                    return mode;
                }
            }
            return null;
        }
    }
}
