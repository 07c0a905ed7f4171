/*
 * Filters rapid repeat clicks app-wide: true within one second of the last accepted call, which
 * alone updates the timestamp.
 */
package com.college.standby.project.utils;

//去抖
public class ClickThrottle {
    private static long lastClickTime;
    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
