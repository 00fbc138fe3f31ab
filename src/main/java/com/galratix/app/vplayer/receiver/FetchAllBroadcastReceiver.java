/*
 * Reacts to the fetch-all broadcasts for purchased content by sending each action to a screen, to
 * the fetch service or to a cleanup. Every action that passes the null checks first clears
 * notifications 11, 12 and 13. Failed and fetching open the settings screen, done opens the main
 * screen, retry restarts FetchAllPurchasedService, and both cancel actions stop that service and
 * empty the purchased-content table on a background thread. The retry and cancel branches also log
 * an analytics event.
 */
package com.galratix.app.vplayer.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.data.datastore.PurchasedDatabase;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.utility.FirebaseUtil;

import java.util.concurrent.Executors;

public class FetchAllBroadcastReceiver extends BroadcastReceiver {

    public static final String FETCH_ALL_FETCHING = "fetch_all_fetching";
    public static final String FETCH_ALL_CANCEL_ACTION = "fetch_all_canceled";
    public static final String FETCH_ALL_FAILED = "fetch_all_failed";
    public static final String FETCH_ALL_DONE_ACTION = "fetch_all_done";
    public static final String FETCH_ALL_FAILED_RETRY_ACTION = "fetch_all_failed_retry";
    public static final String FETCH_ALL_FAILED_CANCEL_ACTION = "fetch_all_failed_canceled";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // A null action returns before any notification is cleared.
        if (action == null) {
            return;
        }

        final Intent serviceIntent = new Intent(context, FetchAllPurchasedService.class);
        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing runs, including the routing below.
        if (notificationManager == null) {
            return;
        }
        // These ids are cleared for every non-null action, including ones that match no case.
        notificationManager.cancel(11);
        notificationManager.cancel(12);
        notificationManager.cancel(13);
        Bundle bundle = new Bundle();

        switch (action) {
            case FETCH_ALL_FAILED:
            case FETCH_ALL_FETCHING:
                final Intent settingIntent = new Intent(context, SettingPreferenceActivity.class);
                // NEW_TASK is needed to start an activity from a receiver's non-activity context;
                // SINGLE_TOP reuses the screen if it is already on top.
                settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Both the failed and fetching actions reach the settings screen as
                // FETCH_ALL_FAILED, so that screen cannot tell them apart.
                settingIntent.setAction(FETCH_ALL_FAILED);
                context.startActivity(settingIntent);
                break;
            case FETCH_ALL_DONE_ACTION:
                final Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainIntent.setAction(FETCH_ALL_DONE_ACTION);
                context.startActivity(mainIntent);
                break;

            case FETCH_ALL_FAILED_RETRY_ACTION:
                bundle.putString(context.getString(R.string.parameter_type),context.getString(R.string.retry));
                FirebaseUtil.sendEvent(context, context.getString(R.string.purchased_fetch_all_failed), bundle);
                // From Android O, a background start needs startForegroundService, which obliges
                // the service to call startForeground soon after starting.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }

                break;

            case FETCH_ALL_FAILED_CANCEL_ACTION :
                bundle.putString(context.getString(R.string.parameter_type),context.getString(R.string.cancel));
                FirebaseUtil.sendEvent(context, context.getString(R.string.purchased_fetch_all_failed), bundle);
                context.stopService(serviceIntent);
                // A new single-thread executor runs the clear off the main thread; onReceive
                // returns without waiting for it to finish.
                Executors.newSingleThreadExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        PurchasedDatabase.getInstance(context).purchasedContentDao().clear();
                    }
                });
                break;

            case FETCH_ALL_CANCEL_ACTION:
                // Logs the extra named by parameter_total_count as text; a missing extra is logged
                // as "0".
                bundle.putString(context.getString(R.string.parameter_total_count),String.valueOf(intent.getIntExtra(context.getString(R.string.parameter_total_count), 0)));
                FirebaseUtil.sendEvent(context, context.getString(R.string.purchased_fetch_all_cancel), bundle);
                context.stopService(serviceIntent);
                Executors.newSingleThreadExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        PurchasedDatabase.getInstance(context).purchasedContentDao().clear();
                    }
                });

                // The status is reset to NONE at once, while the table clear may still be running.
                PurchasedCachePreferenceEntity.putStatus(context, PurchasedCachingStatus.NONE);

                Intent stopIntent = new Intent();
                stopIntent.setAction("fetch_cancel");
                // Setting the package limits the fetch_cancel broadcast to this app's own
                // receivers.
                stopIntent.setPackage(context.getApplicationInfo().packageName);
                context.sendBroadcast(stopIntent);

                break;
        }
    }
}
