/*
 * Runs a foreground job that caches purchased content. Each start command clears old fetch
 * notifications, goes foreground with an indeterminate progress notification and queues fetchAll
 * on a single worker thread. fetchAll marks the cache as FETCHING in preferences and asks the
 * repository for the latest items. Each callback reports a (progress, total) pair, which drives
 * package-local broadcasts and the progress bar until the two counts match. Completion saves the
 * member ID, the DONE status and the fetch time, while any error goes through handleError on the
 * main thread to mark FAILED. Both endings post a final notification whose buttons and taps are
 * PendingIntents to FetchAllBroadcastReceiver, then stop the service.
 */
package com.galratix.app.vplayer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Pair;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.movieplayer.notification.NotificationChannelBuilder;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.data.datastore.PurchasedDatabase;
import com.galratix.app.vplayer.receiver.FetchAllBroadcastReceiver;
import com.galratix.app.vplayer.repository.PurchasedContentRepository;
import com.galratix.app.vplayer.repository.PurchasedContentRepositoryImpl;
import com.galratix.app.vplayer.repository.RepositoryListener;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * 購入済みコンテンツの最初のキャッシュを行うサービス.
 */
public class FetchAllPurchasedService extends Service {
    /**
     *  全取得処理の開始.
     */
    public static final String ACTION_FETCH_ALL_PURCHASED = "fetch_all_purchased_content";

    /**
     * Channel for the final success or failure notifications; on API 26 and later it is created
     * with high importance and vibration.
     */
    private static final String PURCHASED_FETCH_ALL_COMPLETE_CHANNEL_ID = "purchased_fetch_all_complete";
    /**
     * Channel for the ongoing progress notification shown while the service runs in the
     * foreground.
     */
    private static final String PURCHASED_FETCH_ALL_STATE_CHANNEL_ID = "purchased_fetch_all_state";

    /**
     * 作品の全取得が行われている場合のNotificationId
     */
    public static final int FETCH_ALL_NOTIFICATION_ID = 11;

    /**
     * 作品の全取得が失敗した場合のNotificationId
     */
    public static final int FETCH_ALL_FAILURE_NOTIFICATION_ID = 12;

    /**
     * 作品の全取得が成功した場合のNotificationId
     */
    public static final int FETCH_ALL_DONE_NOTIFICATION_ID = 13;

    /**
     * 全取得の状況を報告する。失敗した場合のアクション
     */
    public static final String FETCH_ALL_PURCHASED_BROADCAST_ACTION_FAILED = "fetch_failed";

    /**
     * 全取得の状況を報告する。作品の取得が停止しているときのアクション
     */
    public static final String FETCH_ALL_PURCHASED_BROADCAST_ACTION_NONE = "fetch_cancel";

    /**
     * 全取得の状況を報告する。作品の取得が終了したときのアクション
     */
    public static final String FETCH_ALL_PURCHASED_BROADCAST_ACTION_DONE = "fetch_done";

    /**
     * 全取得の状況を報告する。作品の取得がまだ途中段階であるときのアクション
     */
    public static final String FETCH_ALL_PURCHASED_BROADCAST_ACTION_PROGRESS = "fetch_progress";

    /**
     * 全取得の状況を報告する。作品の取得を開始したことを表すアクション
     */
    public static final String FETCH_ALL_PURCHASED_BROADCAST_ACTION_START = "fetch_start";

    /**
     * Package-private rather than private so the generated members injector can assign it;
     * handleError uses it to decide whether a login toast replaces the failure notification.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    /**
     * Supplies the user ID stored on completion and is passed to the repository in onCreate, so it
     * must be injected before the repository is built.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Single worker thread: repeated start commands queue their fetchAll runs one after another
     * instead of running them at once.
     */
    private ExecutorService executorService;
    /**
     * Created in onCreate, then cancelled and cleared in onDestroy.
     */
    private PurchasedContentRepository purchasedContentRepository;
    private NotificationManager notificationManager;
    /**
     * Built by createNotification and reused by notifyProgress, so progress updates keep the
     * title, ongoing flag and cancel action; onStartCommand creates it before queuing the fetch.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     *　総数を格納しておく
     */
    private int totalCount = 0;

    /**
     * コンストラクタ
     */
    public FetchAllPurchasedService() {
        // The executor exists from construction, before onCreate, and is shut down only in
        // onDestroy.
        executorService = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onCreate() {
        // Injection runs first because the repository built at the end of onCreate needs
        // userSecretsHostService.
        AndroidInjection.inject(this);
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later the channels must exist before any notification is posted with their
        // IDs.
        createNotificationChannels();
        purchasedContentRepository = new PurchasedContentRepositoryImpl(getApplicationContext(), userSecretsHostService);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removes leftover progress, success and failure notifications from an earlier run before
        // the new foreground notification appears.
        clearPurchasedNotifications();
        // Going foreground here, before the worker starts, keeps the ongoing notification visible
        // for the whole fetch.
        startForeground(FETCH_ALL_NOTIFICATION_ID, createNotification());
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                fetchAll();
            }
        });

        /* システムによって kill されても再起動しない */
        return START_NOT_STICKY;
    }

    /**
     * 購入済みコンテンツを全取得し、進捗をBroadcastと通知で知らせる.
     */
    private void fetchAll() {
        // 前回の取得が完了している場合はPurchasedDBをクリア
        if (PurchasedCachePreferenceEntity.getStatus(this) == PurchasedCachingStatus.DONE) {
            PurchasedDatabase.getInstance(this).purchasedContentDao()
                    .clear();
        }
        // Receivers get START before any PROGRESS, DONE or FAILED broadcast from this run.
        sendBroadcast(FETCH_ALL_PURCHASED_BROADCAST_ACTION_START);
        // The status becomes FETCHING before the request, so a run queued behind this one sees
        // FETCHING unless this run finished, and then keeps the table instead of clearing it.
        PurchasedCachePreferenceEntity.putStatus(this, PurchasedCachingStatus.FETCHING);
        // Each onSuccess carries a (progress, total) pair: for example (30, 120) reports progress,
        // (120, 120) completes the run and (130, 120) is treated as an error.
        purchasedContentRepository.fetchLatest(new RepositoryListener<Pair<Integer,Integer>>() {
            @Override
            public void onSuccess(Pair<Integer,Integer> value) {
                // A pair missing either count cannot be compared, so it ends the run as a failure.
                if (value.first == null || value.second == null) {
                    handleError();
                    return;
                }
                //totalCountを持っておく
                totalCount = value.second.intValue();
                if (value.first.compareTo(value.second) == 0) {
                    // 取得完了
                    notifySuccess();
                    Calendar calendar = Calendar.getInstance();
                    // The fetch time uses the device's default time zone with the pattern
                    // yyyy/MM/dd HH:mm, formatted with the Japan locale.
                    String latestFetchDate = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(calendar.getTime());
                    // Stores the current user's ID alongside the cache, tying the cached list to
                    // that member.
                    PurchasedCachePreferenceEntity.putMemberId(
                            FetchAllPurchasedService.this,
                            userSecretsHostService.fetchUserSecrets().getUserId());
                    // DONE is saved before the DONE broadcast, so receivers that read preferences
                    // see the finished state; the next run will then clear the table first.
                    PurchasedCachePreferenceEntity.putStatus(
                            FetchAllPurchasedService.this,
                            PurchasedCachingStatus.DONE);
                    PurchasedCachePreferenceEntity.putLatestFetchDate(FetchAllPurchasedService.this, latestFetchDate);
                    sendBroadcast(FETCH_ALL_PURCHASED_BROADCAST_ACTION_DONE);
                    // Removes only the ongoing notification; the success notification has its own
                    // ID and stays.
                    stopForeground(true);
                    stopSelf();
                } else if (value.first.compareTo(value.second) < 0) {
                    // 取得中
                    Map<String, String> extra = new HashMap<>();
                    // For (30, 120) the extra is progress = "30/120"; Locale.US keeps the digits
                    // ASCII.
                    extra.put("progress", String.format(Locale.US, "%d/%d", value.first, value.second));
                    sendBroadcast(FETCH_ALL_PURCHASED_BROADCAST_ACTION_PROGRESS, extra);
                    notifyProgress(value.first, value.second);
                } else {
                    // A progress count above the total is treated as an error rather than as
                    // completion.
                    handleError();
                }
            }
            @Override
            public void onError(Object errorData) {
                // Repository errors take the same path as invalid counts.
                handleError();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; only start commands drive this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a running fetchAll and drops queued ones; the repository is then
        // cancelled and released.
        this.executorService.shutdownNow();
        this.purchasedContentRepository.cancel();
        this.purchasedContentRepository = null;
        super.onDestroy();
    }

    private Notification createNotification() {
        // The same three IDs as in clearPurchasedNotifications are cleared again before the
        // foreground notification is built.
        notificationManager.cancel(FETCH_ALL_NOTIFICATION_ID);
        notificationManager.cancel(FETCH_ALL_FAILURE_NOTIFICATION_ID);
        notificationManager.cancel(FETCH_ALL_DONE_NOTIFICATION_ID);

        // Progress (1, 1, true) shows an indeterminate bar until the first count arrives. The
        // cancel action's PendingIntent is built now, so its total-count extra holds totalCount as
        // of this call, which is 0 on a fresh instance.
        notificationBuilder = new NotificationCompat.Builder(this, PURCHASED_FETCH_ALL_STATE_CHANNEL_ID)
                .setContentTitle(getApplicationContext().getString(R.string.fetch_all_notification_title))
                .setSmallIcon(R.drawable.ico_notification)
                .setOngoing(true)
                .setProgress(1, 1, true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .addAction(createCancelAction(false));
        return notificationBuilder.build();
    }

    private void notifyProgress(int progress, int total) {
        // Clamps progress to the total, so (150, 120) would draw a full bar of 120; each update
        // also refreshes the tap intent.
        Notification notification = notificationBuilder
                .setProgress(total, progress > total ? total : progress, false)
                .setContentIntent(getProgressIntent())
                .build();
        // Reposting under the foreground ID replaces the ongoing notification in place.
        notificationManager.notify(FETCH_ALL_NOTIFICATION_ID, notification);
    }

    /**
     * 以前の通知は消す
     */
    private void clearPurchasedNotifications() {
        notificationManager.cancel(FETCH_ALL_NOTIFICATION_ID);
        notificationManager.cancel(FETCH_ALL_DONE_NOTIFICATION_ID);
        notificationManager.cancel(FETCH_ALL_FAILURE_NOTIFICATION_ID);
    }

    /**
     * isOffline only switches the body text; the actions and intents stay the same.
     */
    private void notifyFailure(boolean isOffline) {
        // Swiping it away sends the same failed-cancel broadcast as its cancel button; tapping it
        // sends fetch_all_failed, and the retry action sends fetch_all_failed_retry.
        Notification notification = new NotificationCompat.Builder(this, PURCHASED_FETCH_ALL_COMPLETE_CHANNEL_ID)
                .setContentTitle(getString(R.string.fetch_all_failure_notification_title))
                .setContentText(isOffline ?
                        getString(R.string.fetch_all_failure_notification_info_offline)
                        : getString(R.string.fetch_all_failure_notification_info))
                .setSmallIcon(R.drawable.ico_notification)
                .setDeleteIntent(getCancelIntent(true))
                .addAction(createCancelAction(true))
                .addAction(createRetryAction())
                .setContentIntent(getFailedIntent())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        notificationManager.notify(FETCH_ALL_FAILURE_NOTIFICATION_ID, notification);
    }

    /**
     * Posted under its own ID, so it remains after stopForeground removes the progress
     * notification; tapping it sends fetch_all_done.
     */
    private void notifySuccess() {
        Notification notification = new NotificationCompat.Builder(this, PURCHASED_FETCH_ALL_COMPLETE_CHANNEL_ID)
                .setContentTitle(getString(R.string.fetch_all_success_notification_title))
                .setContentText(getString(R.string.fetch_all_success_notification_info))
                .setSmallIcon(R.drawable.ico_notification)
                .setContentIntent(getSuccessIntent())
                .build();
        notificationManager.notify(FETCH_ALL_DONE_NOTIFICATION_ID, notification);
    }

    private NotificationCompat.Action createRetryAction() {
        return new NotificationCompat.Action(
                R.drawable.ico_notification,
                getString(R.string.fetch_all_failure_notification_content_retry),
                getRetryIntent()
        );
    }

    /**
     * isFailed selects which cancel broadcast the receiver gets: fetch_all_failed_canceled from
     * the failure notification, or fetch_all_canceled from the progress notification.
     */
    private NotificationCompat.Action createCancelAction(boolean isFailed) {
        return new NotificationCompat.Action(
                R.drawable.ico_notification,
                getString(android.R.string.cancel),
                getCancelIntent(isFailed)
        );
    }

    private PendingIntent getCancelIntent(boolean isFailed) {
        String intentAction = isFailed
                ? "fetch_all_failed_canceled"
                : "fetch_all_canceled";

        // Every PendingIntent here uses request code 0 and differs only by action, which is enough
        // for the system to keep them apart. FLAG_CANCEL_CURRENT replaces an earlier one with the
        // same action, so its new extras apply.
        return PendingIntent.getBroadcast(this, 0, getBroadcastReceiverIntent(intentAction), pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT));
    }

    private PendingIntent getRetryIntent() {
        return PendingIntent.getBroadcast(
                this,
                0,
                getBroadcastReceiverIntent("fetch_all_failed_retry"),
                pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        );
    }

    private PendingIntent getSuccessIntent() {
        return PendingIntent.getBroadcast(
                this,
                0,
                getBroadcastReceiverIntent("fetch_all_done"),
                pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        );
    }

    private PendingIntent getFailedIntent() {
        return PendingIntent.getBroadcast(
                this,
                0,
                getBroadcastReceiverIntent("fetch_all_failed"),
                pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        );
    }

    private PendingIntent getProgressIntent() {
        return PendingIntent.getBroadcast(
                this,
                0,
                getBroadcastReceiverIntent("fetch_all_fetching"),
                pendingIntentFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        );
    }

    /**
     * Explicit intent addressed to FetchAllBroadcastReceiver; only the progress-notification
     * cancel carries the total count, under a key taken from string resources.
     */
    private Intent getBroadcastReceiverIntent(String action){
        Intent intent = new Intent(this, FetchAllBroadcastReceiver.class);
        intent.setAction(action);
        if (action.equals("fetch_all_canceled")) {
            intent.putExtra(getString(R.string.parameter_total_count), totalCount);
        }
        return intent;
    }

    /**
     * 状況をBroadcastで送信する
     * @param action Action
     */
    private void sendBroadcast(final String action) {
        sendBroadcast(createIntent(action, null));
    }

    /**
     * 状況をBroadcastで送信する
     * @param action Action
     * @param extra Extra Data
     */
    private void sendBroadcast(final String action, final Map<String, String> extra) {
        sendBroadcast(createIntent(action, extra));
    }

    /**
     * The intent has no component; setPackage limits delivery to receivers in this app's own
     * package, and a null extra map adds no extras.
     */
    private Intent createIntent(final String action, final Map<String, String> extra) {
        Intent intent = new Intent();
        intent.setAction(action);
        if(extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.setPackage(getApplicationInfo().packageName);
        return intent;
    }

    private void handleError() {
        // Everything runs on the main looper, because a toast needs a looper thread, and the
        // service is stopped from there too.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A logged-out user gets only a toast and no failure notification, so no retry
                // button is offered.
                if(!dmmAuthHostService.isLogin()) {
                    new ToastUtil(getApplicationContext())
                            .showToast(R.string.fetch_all_not_logged_in_message);
                } else if (NetworkUtil.isOnline(getApplicationContext())) {
                    notifyFailure(false);
                } else {
                    notifyFailure(true);
                }
                // The FAILED status, the FAILED broadcast and stopping happen in every branch.
                PurchasedCachePreferenceEntity.putStatus(FetchAllPurchasedService.this, PurchasedCachingStatus.FAILED);
                sendBroadcast(FETCH_ALL_PURCHASED_BROADCAST_ACTION_FAILED);
                stopForeground(true);
                stopSelf();
            }
        });
    }

    private void createNotificationChannels() {
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel IDs passed to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel stateChannel = new NotificationChannelBuilder(
                    PURCHASED_FETCH_ALL_STATE_CHANNEL_ID,
                    getString(R.string.fetch_all_notification_state_channel_name)
            ).build();
            NotificationChannel completeChannel = new NotificationChannelBuilder(
                    PURCHASED_FETCH_ALL_COMPLETE_CHANNEL_ID,
                    getString(R.string.fetch_all_notification_complete_channel_name)
            ).setImportance(NotificationManager.IMPORTANCE_HIGH)
             .setVibration(true)
             .build();
            notificationManager.createNotificationChannel(stateChannel);
            notificationManager.createNotificationChannel(completeChannel);
        }
    }

    /**
     * FLAG_IMMUTABLE is added only from API 23, where it exists; for example FLAG_CANCEL_CURRENT
     * becomes FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE.
     */
    private int pendingIntentFlag(int flag) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? flag | PendingIntent.FLAG_IMMUTABLE
                : flag;
    }
}
