package com.college.standby.project.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the data the server sends encoded, such as the video token of app/video/token: the
 * text is the Base64 of a UTF-8 JSON string.
 */
public class DataDecoder {
    /**
     * Returns the decoded JSON string, or null for null or text that is not Base64.
     */
    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        try {
            return new String(Base64.decode(data.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
