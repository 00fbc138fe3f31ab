/*
 * Turns each incoming FCM message that has a notification body into a local notification that
 * opens MainActivity when tapped. The body is used as both ticker and content text, the
 * notification is marked as a group summary, and an extra marks the launch as push-invoked. On
 * Android O and later the channel is created before posting. Every message is posted under one
 * fixed ID, so a new message replaces the one still shown.
 */
package com.galratix.app.vplayer.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class DMMFirebaseMessagingService extends FirebaseMessagingService {
    /** プッシュ通知実行かどうか判定キー */
    private static final String NOTIFICATION_INVOKE_KEY = "push_notification_invoke";

    /** プッシュ通知実行時値 */
    private static final int NOTIFICATION_INVOKE_VALUE = 1;

    private static final String GROUP_KEY = "group_key_push";

    /** Oreo以降のチャンネルID */
    private static final String CHANNEL_ID = "notification";

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Data-only messages and messages without a body are ignored, so nothing is posted for
        // them.
        if(remoteMessage == null || remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null){
            return;
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ico_notification)
                .setTicker(remoteMessage.getNotification().getBody())
                .setGroup(GROUP_KEY)
                .setGroupSummary(true)
                .setContentText(remoteMessage.getNotification().getBody())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true).setOnlyAlertOnce(false);

        //通知をタップした際にアプリを起動
        Intent intent = new Intent(this, MainActivity.class);
        // Value 1 under this key lets the launched activity tell a notification tap from a normal
        // launch.
        intent.putExtra(NOTIFICATION_INVOKE_KEY, NOTIFICATION_INVOKE_VALUE);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int flags;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get UPDATE_CURRENT alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        }else{
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // With request code 0 and the same intent target, every message reuses one PendingIntent,
        // and UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flags);
        builder.setContentIntent(pendingIntent);

        // Gets an instance of the NotificationManager service
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());

        // Oreo以降は通知チャンネルを作成する
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

        }

        // Builds the notification and issues it.
        notificationManager.notify(R.layout.activity_main, builder.build());
    }
}
