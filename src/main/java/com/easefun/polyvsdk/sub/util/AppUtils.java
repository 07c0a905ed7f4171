/*
 * Reads the app's own package information through PackageManager. It is used for the display name,
 * version code and version name, and a failed lookup is only logged. Then the name and version
 * name come back null, and the code comes back as 1.
 */
package com.easefun.polyvsdk.sub.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.easefun.polyvsdk.sub.net.Logger;

public class AppUtils {
    // 隐藏构造函数
    private AppUtils() {
        // Throwing here also blocks creating an instance through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    /**
     * 获取应用的名字
     */
    public static String getAppName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if(packageInfo != null) {
            int labelRes = packageInfo.applicationInfo.labelRes;
            // Resolves the label through its resource id, so it only works when the label is a
            // string resource.
            return context.getResources().getString(labelRes);
        }
        return null;
    }

    /**
     * 获取应用的包信息对象
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only the basic fields; the result is null when the package cannot be
            // found.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("getPackageiInfo", e);
        }
        return packageInfo;
    }

    /**
     * 获取应用的版本号
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if(packageInfo != null) {
            return packageInfo.versionCode;
        }
        // Falls back to 1, which ImageLoader2 then passes as its disk cache version.
        return 1;
    }

    /**
     * 获取应用的版本名称
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if(packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }
}
