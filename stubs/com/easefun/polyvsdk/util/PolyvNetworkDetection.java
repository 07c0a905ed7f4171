package com.easefun.polyvsdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A stand-in for the SDK's network watcher: it tells Wi-Fi from mobile data, remembers whether the
 * user allowed mobile data, and reports each connectivity change to its listener.
 */
public class PolyvNetworkDetection {
    private static final int NETWORK_NONE = 0, NETWORK_WIFI = 1, NETWORK_MOBILE = 2;

    private final Context context;
    private boolean allowMobile;
    private BroadcastReceiver receiver;

    public PolyvNetworkDetection(Context context) {
        this.context = context;
    }

    private int getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public boolean isWifiType() {
        return getNetworkType() == NETWORK_WIFI;
    }

    public boolean isMobileType() {
        return getNetworkType() == NETWORK_MOBILE;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public void allowMobile() {
        allowMobile = true;
    }

    /** The listener gets the new network type on each change. */
    public void setOnNetworkChangedListener(OnNetworkChangedListener listener) {
        destroy();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onChanged(getNetworkType());
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void destroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public interface OnNetworkChangedListener {
        void onChanged(int networkType);
    }
}
