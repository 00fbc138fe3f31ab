/*
 * Handles the three notification actions for the bulk fetch of purchased content. Cancel and retry
 * each start FetchAllPurchasedService with its own reason string, and close clears the fetch
 * notifications. Each of these actions then logs an analytics event through AnalyticsUtil. An
 * intent with no action, or with any other action, is ignored.
 */
package com.galratix.app.movieplayer.receiver.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galratix.app.digital.purchased.R;
import com.galratix.app.movieplayer.notification.purchase.FetchAllPurchasedNotificationManager;
import com.galratix.app.movieplayer.service.purchase.FetchAllPurchasedService;
import com.galratix.app.movieplayer.utility.AnalyticsUtil;
import com.galratix.app.movieplayer.utility.preference.PurchasedContentTotalUtil;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;

/**
 * お知らせからのActionを受け取るBroadcastReceiver.
 *
 */
public class FetchAllBroadcastReceiver extends BroadcastReceiver {
    public static final String FETCH_ALL_RETRY_ACTION = "fetch_all_retry"; //一括取得リトライ
    public static final String FETCH_ALL_CLOSE_ACTION = "fetch_all_close"; //一括取得通知を閉じた
    public static final String FETCH_ALL_CANCEL_ACTION = "fetch_all_canceled"; //一括取得終了ボタン

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // This check is needed because a switch on a null String would throw NullPointerException.
        if (action == null) {
            return;
        }

        switch (action) {
            case FETCH_ALL_CANCEL_ACTION:
                // The cancel event records the purchased-content total that is stored in
                // preferences at the moment of cancelling.
                FetchAllPurchasedService.startService(context, "fetch_all_purchased_content_manual_cancel");
                AnalyticsUtil.sendLogEvent(context,
                        context.getString(R.string.analytics_purchased_fetch_all_cancel_event),
                        Arrays.asList(
                                new AbstractMap.SimpleEntry<>(context.getString(R.string.analytics_total_count_key),
                                        Integer.toString(PurchasedContentTotalUtil.getPrefFilePurchasedContentTotal(context)))));
                break;
            case FETCH_ALL_RETRY_ACTION:
                // Retry and close log the same failed-fetch event name and differ only in the type
                // value, retry versus cancel, so both outcomes are counted under one event.
                FetchAllPurchasedService.startService(context, "fetch_all_purchased_content_retry");
                AnalyticsUtil.sendLogEvent(context,
                        context.getString(R.string.analytics_purchased_fetch_all_failed_event),
                        Arrays.asList(
                                new AbstractMap.SimpleEntry<>(context.getString(R.string.analytics_type_key),
                                        context.getString(R.string.analytics_retry_value))));
                break;
            case FETCH_ALL_CLOSE_ACTION:
                // Unlike the other two actions, closing only clears the notifications and starts
                // no service.
                FetchAllPurchasedNotificationManager fetchAllNotificationManager = new FetchAllPurchasedNotificationManager(context);//通知をクリーンする.
                fetchAllNotificationManager.cancelNotifications();
                AnalyticsUtil.sendLogEvent(context,
                        context.getString(R.string.analytics_purchased_fetch_all_failed_event),
                        Arrays.asList(
                                new AbstractMap.SimpleEntry<>(context.getString(R.string.analytics_type_key),
                                        context.getString(R.string.analytics_cancel_value))));
                break;
            default:
                break;
        }
    }

}
