/*
 * Builds download URLs that carry a did query parameter, and keeps that did per video and bitrate
 * in the private "download_param" SharedPreferences. The Application is reached through reflection
 * on ActivityThread; when that lookup fails, nothing is read, written or appended.
 * getDownloadUrlWithDid appends the did first and then passes the result to
 * PolyvSDKUtil.checkOrAppendChildAppId. removeDidCache drops the stored value, so the next URL
 * gets a new one.
 */
package com.easefun.polyvsdk.download.local;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.lang.reflect.Method;

public class PolyvDownloadDidUtils {
    /**
     * Any reflection failure gives null, and each caller then skips the preferences step.
     */
    private static Application getCurrentApplication() {
        try {
            @SuppressLint("PrivateApi") Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getMethod("currentActivityThread");
            Object thread = currentActivityThread.invoke(null);

            Method getApplication = activityThread.getMethod("getApplication");
            return (Application) getApplication.invoke(thread);
        } catch (Exception e) {
            return null;
        }
    }

    private static String checkChildAppId(String url) {
        return PolyvSDKUtil.checkOrAppendChildAppId(url);
    }

    public static String getDownloadUrlWithDid(String vid, int bitrate, String url) {
        return checkChildAppId(appendDidParam(vid, bitrate, url));
    }

    public static void removeDidCache(String vid, int bitrate) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        // The key is built exactly as in appendDidParam so removal hits the stored entry: vid
        // "v123x" with bitrate 2 gives "did_v1232".
        final String videoFileNamePrefix = vid.substring(0, vid.length() - 1);
        String sKey = "did_" + videoFileNamePrefix + bitrate;
        if (getCurrentApplication() != null) {
            SharedPreferences prefs = getCurrentApplication().getSharedPreferences("download_param", Context.MODE_PRIVATE);
            prefs.edit().remove(sKey).apply();
        }
    }

    private static String appendDidParam(String vid, int bitrate, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        final String videoFileNamePrefix = vid.substring(0, vid.length() - 1);
        String sKey = "did_" + videoFileNamePrefix + bitrate;
        String did = "";
        if (getCurrentApplication() != null) {
            // A URL that already has a did is returned unchanged, so repeated calls never append a
            // second one.
            if (!url.contains("did=")) {
                SharedPreferences prefs = getCurrentApplication().getSharedPreferences("download_param", Context.MODE_PRIVATE);
                did = prefs.getString(sKey, "");
                // The first request for a key stores PolyvSDKUtil.getPid(), so later URLs for the
                // same video and bitrate reuse it.
                if (TextUtils.isEmpty(did)) {
                    did = PolyvSDKUtil.getPid();
                    prefs.edit().putString(sKey, did).apply();
                }
                // Uses "&" when a query string exists: "p.m3u8?a=1" becomes "p.m3u8?a=1&did=X".
                String symbol = "?";
                if (url.contains("?")) {
                    symbol = "&";
                }
                return url + symbol + "did=" + did;
            } else {
                return url;
            }
        } else {
            return url;
        }
    }
}
