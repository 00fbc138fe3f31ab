/*
 * Shows an ongoing, low-importance notification that mirrors the current cast session: media
 * title, icon, device name, and play/pause and remove buttons. Taps on those buttons are sent as
 * pending intents to CastControlService. The notification is rebuilt from the shared cast
 * manager's state on create and on every start command, and the service stops itself when no
 * manager is available. While the player is buffering, the play/pause button stays hidden and a
 * runnable checks again every 500 ms, then calls the manager's startNotificationService.
 * Destroying the service cancels the notification, stops the control service and unregisters the
 * screen receiver.
 */
package com.galratix.app.player.chromecast.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.activity.RemoteActivity;
import com.galratix.app.player.common.Define;
import com.google.android.gms.cast.MediaStatus;

public class CastNotificationService extends Service {
    /**
     * No code here assigns it, so it keeps the default 0. It serves as the notify/cancel id and as
     * the content intent's request code.
     */
    private static int NOTIFICATION_ID;
    /**
     * Polling interval in milliseconds while the player is buffering.
     */
    private static final int DELAYED_BUFFERING = 500;
    private static final int DELAYED_PAUSE = 500;
    /**
     * Used as the request code of both control pending intents, not as a delay. The two intents
     * stay distinct because their actions differ.
     */
    private static final int DELAYED_PLAY_REMOVE = 400;
    private static final String CHANNEL_ID = "cast_notification";

    private NotificationManager mManager;
    private CastManager mCastManager;

    /**
     * Hands in-process clients this service instance through LocalBinder.
     */
    private final IBinder mBinder = new CastNotificationService.LocalBinder();

    @Override
    public void onCreate() {
        // Listens for screen on and screen off broadcasts for as long as the service lives.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, filter);
        mCastManager = ChromecastManager.getInstance().getCastManager();
        // Builds the first notification at once; with no cast manager the service stops instead.
        createNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command rebuilds the notification, so it shows the manager's current title,
        // device and player state.
        createNotification();
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        removeNotification();
        // Stops the control service so no notification commands outlive this notification.
        stopControlService();
        if (null != mBroadcastReceiver) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (null != mCastManager) {
            // Clearing the manager makes a still-pending switch runnable do nothing after destroy.
            mCastManager = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public class LocalBinder extends Binder {
        CastNotificationService getService() {
            return CastNotificationService.this;
        }
    }

    /**
     * create and show the cast notification
     */
    private void createNotification() {
        // No notification can be built without a manager, so the service stops itself and returns
        // before touching the notification manager.
        if (null == mCastManager) {
            stopSelf();
            return;
        }

        final RemoteViews views = getRemoteViews();
        final NotificationCompat.Builder notificaionBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificaionBuilder
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(getContentIntent())
                .setContent(views)
                .setAutoCancel(false)
                .setOngoing(true);
        Notification notification = notificaionBuilder.build();
        // The custom views are also set directly on the built notification's contentView.
        notification.contentView = views;
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O a notification must belong to a channel, so the channel is created before
        // notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Cast", NotificationManager.IMPORTANCE_LOW));
        }
        // Reusing the same id replaces the previous notification instead of adding another.
        mManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Fills the custom layout from the manager. Both control icons start hidden, and the player
     * state decides which to show.
     */
    private RemoteViews getRemoteViews() {
        final RemoteViews views = new RemoteViews(getPackageName(), R.layout.cast_notification);

        final Bitmap iconBitmap = mCastManager.getLockMediaIcon();
        final String deviceName = mCastManager.getDeviceName();
        if (null != iconBitmap) {
            views.setImageViewBitmap(R.id.notifyIconView, iconBitmap);
        }
        views.setTextViewText(R.id.titleView, mCastManager.getMediaTitle());
        views.setTextViewText(R.id.subTitleView, getString(R.string.playing_device_notify, deviceName));
        views.setOnClickPendingIntent(R.id.notifyPlayPauseLayout, getPlayPauseIntent(this));
        views.setOnClickPendingIntent(R.id.notifyRemoveLayout, getRemoveIntent(this));
        // Example: when the player is PLAYING, the pause icon is shown. When PAUSED, the play icon
        // is shown. When BUFFERING or any other state, the icon stays hidden.
        views.setViewVisibility(R.id.notifyPlayPauseView, View.GONE);
        views.setViewVisibility(R.id.notifyRemoveView, View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final int status = mCastManager.getMediaPlayerStatus();
            if (MediaStatus.PLAYER_STATE_BUFFERING == status) {
                // The play/pause state is unknown while buffering, so the switch runnable is
                // scheduled to check again in 500 ms.
                new Handler().postDelayed(mSwitchRunnable, DELAYED_BUFFERING);
            } else if (MediaStatus.PLAYER_STATE_PLAYING == status) {
                views.setImageViewResource(R.id.notifyPlayPauseView, R.drawable.ic_av_pause_sm_dark);
                views.setViewVisibility(R.id.notifyPlayPauseView, View.VISIBLE);
            } else if (MediaStatus.PLAYER_STATE_PAUSED == status) {
                views.setImageViewResource(R.id.notifyPlayPauseView, R.drawable.ic_av_play_sm_dark);
                views.setViewVisibility(R.id.notifyPlayPauseView, View.VISIBLE);
            }
            // The remove icon becomes visible on every API level that passes the check above.
            views.setViewVisibility(R.id.notifyRemoveView, View.VISIBLE);
        }
        return views;
    }

    /**
     * A tap on the notification body opens RemoteActivity. FLAG_IMMUTABLE is added from Android M,
     * where the flag exists.
     */
    private PendingIntent getContentIntent() {
        final Intent remoteIntent = new Intent(this, RemoteActivity.class);
        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, remoteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, remoteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return contentIntent;
    }

    private void removeNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels using the same id that notify used.
        manager.cancel(NOTIFICATION_ID);
    }

    private void stopControlService() {
        final Intent service = new Intent(this, CastControlService.class);
        stopService(service);
    }

    /**
     * set play / pause command
     */
    private PendingIntent getPlayPauseIntent(Context context) {
        return getControlIntent(context, Define.NotificationCommand.toggle.toString());
    }

    /**
     * set remove command
     */
    private PendingIntent getRemoveIntent(Context context) {
        return getControlIntent(context, Define.NotificationCommand.remove.toString());
    }

    /**
     * control notification
     */
    private PendingIntent getControlIntent(Context context, String action) {
        // The command string becomes the intent action that CastControlService reads with
        // getAction.
        final Intent intent = new Intent(action);
        // setClass makes the intent explicit, so only CastControlService receives it.
        intent.setClass(context, CastControlService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getService(context,
                    CastNotificationService.DELAYED_PLAY_REMOVE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getService(context,
                CastNotificationService.DELAYED_PLAY_REMOVE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Re-posts itself every 500 ms while the player is still buffering. Once buffering ends, it
     * calls the manager's startNotificationService.
     */
    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // After onDestroy the manager is null, so a late run neither polls nor restarts
            // anything.
            if (null != mCastManager) {
                final int playerStatus = mCastManager.getMediaPlayerStatus();
                if (MediaStatus.PLAYER_STATE_BUFFERING == playerStatus) {
                    // wait while buffering
                    new Handler().postDelayed(mSwitchRunnable, DELAYED_BUFFERING);
                    return;
                }
                mCastManager.startNotificationService();
            }
        }
    };

}
