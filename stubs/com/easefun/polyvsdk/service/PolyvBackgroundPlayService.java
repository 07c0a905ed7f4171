package com.easefun.polyvsdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

/**
 * A stand-in for the SDK's background play service. Playback stays in the video view; the binder
 * only posts and removes the notification that tells the user the video plays on.
 */
public class PolyvBackgroundPlayService extends Service {
    private static final int NOTIFICATION_ID = 20;
    private static final String CHANNEL_ID = "background_play";

    public static void bindService(Context context, ServiceConnection connection) {
        context.bindService(new Intent(context, PolyvBackgroundPlayService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    /** Posts and removes the background play notification. */
    public class PlayBinder extends Binder {
        public void start(String title, String text, int iconId) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(PolyvBackgroundPlayService.this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(PolyvBackgroundPlayService.this);
            }
            manager.notify(NOTIFICATION_ID, builder.setContentTitle(title).setContentText(text).setSmallIcon(iconId).build());
        }

        public void stop() {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
