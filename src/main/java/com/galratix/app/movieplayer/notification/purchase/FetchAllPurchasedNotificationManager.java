/*
 * Drives the notifications of a fetch-all job that runs in a foreground Service, with a progress
 * notification under id 10 and a result notification under id 11. On Android O and later the
 * constructor registers two channels: a default-importance state channel and a high-importance,
 * vibrating completion channel. The expected order is notifyStart from the service, then
 * notifyProgress any number of times, then notifySuccess or notifyFailure to swap progress for a
 * result; cancelNotifications clears both. Action buttons and swipe-away send broadcasts to
 * FetchAllBroadcastReceiver with the actions fetch_all_canceled, fetch_all_close or
 * fetch_all_retry.
 */
package com.galratix.app.movieplayer.notification.purchase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galratix.app.digital.purchased.R;
import com.galratix.app.movieplayer.define.Define;
import com.galratix.app.movieplayer.notification.NotificationChannelBuilder;
import com.galratix.app.movieplayer.notification.NotificationHelper;
import com.galratix.app.movieplayer.receiver.purchase.FetchAllBroadcastReceiver;

import java.util.Arrays;
import java.util.Collections;

public class FetchAllPurchasedNotificationManager {

    private static final String PURCHASED_FETCH_ALL_STATE_CHANNEL = "purchased_fetch_all_state";
    private static final String PURCHASED_FETCH_ALL_COMPLETE_CHANNEL = "purchased_fetch_all_complete";
    private static final int FETCH_ALL_NOTIFICATION_ID = 10;
    private static final int FETCH_ALL_RESULT_NOTIFICATION_ID = 11;
    public static final String ACTION_SHOW_PURCHASED_LIST = "action_show_purchased_list";

    private NotificationHelper notificationHelper;
    private Context context;

    public FetchAllPurchasedNotificationManager(Context context) {
        this.context = context;

        // Below O an empty list is passed, which NotificationHelper does not use there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel stateChannel = new NotificationChannelBuilder(
                    PURCHASED_FETCH_ALL_STATE_CHANNEL,
                    context.getString(R.string.fetch_all_notification_state_channel)
            ).build();
            NotificationChannel completeChannel = new NotificationChannelBuilder(
                    PURCHASED_FETCH_ALL_COMPLETE_CHANNEL,
                    context.getString(R.string.fetch_all_notification_complete_channel)
            ).setImportance(NotificationManager.IMPORTANCE_HIGH)
                    .setVibration(true)
                    .build();
            notificationHelper = new NotificationHelper(
                    context,
                    Arrays.asList(stateChannel, completeChannel)
            );
        } else {
            notificationHelper = new NotificationHelper(context, Collections.emptyList());
        }
    }

    public void notifyStart(Service service) {
        // Clearing both ids first removes a result left over from an earlier run before the new
        // progress appears.
        notificationHelper.cancel(FETCH_ALL_NOTIFICATION_ID);
        notificationHelper.cancel(FETCH_ALL_RESULT_NOTIFICATION_ID);
        // With indeterminate set to true the bar shows activity only, and the 1 and 1 values are
        // ignored; the progress notification becomes the service's foreground notification.
        service.startForeground(FETCH_ALL_NOTIFICATION_ID, getProgressBuilder(1, 1, true).build());
    }

    public void notifyProgress(int current, int max) {
        // Posting again under the same id updates the progress notification in place.
        notificationHelper.notify(FETCH_ALL_NOTIFICATION_ID, getProgressBuilder(current, max, false));
    }

    public void notifySuccess() {
        // The ongoing progress notification is removed before the result is posted under its own
        // id, so the two are never shown for the same run.
        notificationHelper.cancel(FETCH_ALL_NOTIFICATION_ID);
        notificationHelper.notify(FETCH_ALL_RESULT_NOTIFICATION_ID, getSuccessBuilder());
    }

    public void notifyFailure(boolean online) {
        notificationHelper.cancel(FETCH_ALL_NOTIFICATION_ID);
        notificationHelper.notify(FETCH_ALL_RESULT_NOTIFICATION_ID, getFailBuilder(online));
    }

    public void cancelNotifications() {
        notificationHelper.cancel(FETCH_ALL_NOTIFICATION_ID);
        notificationHelper.cancel(FETCH_ALL_RESULT_NOTIFICATION_ID);
    }

    /**
     * setProgress takes max before current; for example, current 3 and max 10 show a bar 30% full.
     * Ongoing stops the user from swiping it away, leaving the cancel action as the way to stop
     * the job.
     */
    private NotificationCompat.Builder getProgressBuilder(int current, int max, boolean indeterminate) {
        return notificationHelper.getNotification(PURCHASED_FETCH_ALL_STATE_CHANNEL)
                .setContentTitle(context.getString(R.string.fetch_all_notification_title))
                .setOngoing(true)
                .setProgress(max, current, indeterminate)
                .addAction(createCancelAction());
    }

    /**
     * Replaces the helper's default tap target with one whose top activity carries
     * ACTION_SHOW_PURCHASED_LIST, and turns on auto-cancel, where the helper's default is off, so
     * a tap removes the result.
     */
    private NotificationCompat.Builder getSuccessBuilder() {
        Intent splashIntent = new Intent();
        splashIntent.setClassName(context.getApplicationInfo().packageName,
                "com.galratix.app.movieplayer.activity.SplashActivity");
        Intent mainIntent = new Intent();
        mainIntent.setClassName(context.getApplicationInfo().packageName,
                "com.galratix.app.vplayer.activity.MainActivity");
        mainIntent.setAction(ACTION_SHOW_PURCHASED_LIST);
        int flag = pendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT);
        return notificationHelper.getNotification(PURCHASED_FETCH_ALL_COMPLETE_CHANNEL)
                .setContentTitle(context.getString(R.string.fetch_all_success_notification_title))
                .setContentText(context.getString(R.string.fetch_all_notification_content_complete))
                .setContentIntent(PendingIntent.getActivities(
                        context,
                        Define.REQ_FETCH_ALL_NOTIFICATION_TAP,
                        new Intent[]{splashIntent, mainIntent},
                        flag
                ))
                .setAutoCancel(true);
    }

    /**
     * A swipe-away and the close button send the same fetch_all_close broadcast, so both ways of
     * dismissing reach the receiver as one action.
     */
    private NotificationCompat.Builder getFailBuilder(boolean online) {
        NotificationCompat.Builder builder = notificationHelper.getNotification(PURCHASED_FETCH_ALL_COMPLETE_CHANNEL)
                .setContentTitle(context.getString(R.string.fetch_all_failure_notification_title))
                .setDeleteIntent(createCloseIntent())
                .addAction(createCloseAction())
                .addAction(createRetryAction());

        // online picks the message: a general error text when true and a network error text when
        // false.
        if (online) {
            builder.setContentText(context.getString(R.string.fetch_all_notification_content_error));
        } else {
            builder.setContentText(context.getString(R.string.fetch_all_notification_content_network_error));
        }
        return builder;
    }

    private NotificationCompat.Action createCancelAction() {
        return new NotificationCompat.Action.Builder(
                R.drawable.ico_notification,
                context.getString(R.string.fetch_all_notification_action_cancel),
                createCancelIntent()
        ).build();
    }

    /**
     * Reuses the cancel label but sends fetch_all_close rather than fetch_all_canceled.
     */
    private NotificationCompat.Action createCloseAction() {
        return new NotificationCompat.Action.Builder(
                R.drawable.ico_notification,
                context.getString(R.string.fetch_all_notification_action_cancel),
                createCloseIntent()
        ).build();
    }

    private NotificationCompat.Action createRetryAction() {
        return new NotificationCompat.Action.Builder(
                R.drawable.ico_notification,
                context.getString(R.string.fetch_all_notification_action_retry),
                createRetryIntent()
        ).build();
    }

    /**
     * FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code and creates a new
     * one.
     */
    private PendingIntent createCancelIntent() {
        Intent intent = new Intent(context, FetchAllBroadcastReceiver.class);
        intent.setAction("fetch_all_canceled");
        int flag = pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT);
        return PendingIntent.getBroadcast(context, Define.REQ_FETCH_ALL_NOTIFICATION_CANCEL, intent, flag);
    }

    private PendingIntent createCloseIntent() {
        Intent intent = new Intent(context, FetchAllBroadcastReceiver.class);
        intent.setAction("fetch_all_close");
        int flag = pendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT);
        return PendingIntent.getBroadcast(context, Define.REQ_FETCH_ALL_NOTIFICATION_CLOSE, intent, flag);
    }

    private PendingIntent createRetryIntent() {
        Intent intent = new Intent(context, FetchAllBroadcastReceiver.class);
        intent.setAction("fetch_all_retry");
        int flag = pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT);
        return PendingIntent.getBroadcast(context, Define.REQ_FETCH_ALL_NOTIFICATION_RETRY, intent, flag);
    }

    /**
     * Adds FLAG_IMMUTABLE on API 23 and later; for example, FLAG_CANCEL_CURRENT becomes
     * FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE, and below 23 the flag is returned unchanged.
     */
    private int pendingIntentFlag(int flag) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? flag | PendingIntent.FLAG_IMMUTABLE : flag;
    }
}
