/*
 * Wraps the system NotificationManager for one Context. The constructors register one or several
 * channels, only on Android O and later where channels exist. getNotification returns an unbuilt
 * builder preset with the app icon, high priority, a single alert and a tap action; notify builds
 * it and posts it under an id, and cancel removes by id.
 */
package com.galratix.app.movieplayer.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galratix.app.common.R;
import com.galratix.app.movieplayer.define.Define;

import java.util.List;

public class NotificationHelper {

    public static final String ACTION_SHOW_APP_SETTING = "action_show_app_setting";

    private Context context;
    private NotificationManager notificationManager;

    /**
     * The channel is used only on O and later, so on older versions it is never read.
     */
    public NotificationHelper(Context context, NotificationChannel channel) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public NotificationHelper(Context context, List<NotificationChannel> channels) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannels(channels);
        }
    }

    /**
     * The tap PendingIntent starts a two-activity stack: SplashActivity underneath and
     * MainActivity on top, the latter carrying ACTION_SHOW_APP_SETTING. Callers may still replace
     * this or any other setting, since the builder is not yet built.
     */
    public NotificationCompat.Builder getNotification(String channelId) {
        Intent splashIntent = new Intent();
        splashIntent.setClassName(context.getApplicationInfo().packageName,
                "com.galratix.app.movieplayer.activity.SplashActivity");
        Intent mainIntent = new Intent();
        mainIntent.setClassName(context.getApplicationInfo().packageName,
                "com.galratix.app.vplayer.activity.MainActivity");
        mainIntent.setAction(ACTION_SHOW_APP_SETTING);
        // FLAG_IMMUTABLE is added from API 23, where it exists; FLAG_UPDATE_CURRENT keeps an
        // existing matching PendingIntent and replaces its extras.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_UPDATE_CURRENT;
        // setOnlyAlertOnce means reposting under the same id updates the notification silently
        // after the first alert.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ico_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setContentIntent(PendingIntent.getActivities(
                        context,
                        Define.REQ_FETCH_ALL_NOTIFICATION_TAP,
                        new Intent[]{splashIntent, mainIntent},
                        flag
                ));
    }

    public void notify(int id, NotificationCompat.Builder builder) {
        notificationManager.notify(id, builder.build());
    }

    public void cancel(int notificationId) {
        notificationManager.cancel(notificationId);
    }
}
