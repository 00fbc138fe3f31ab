/*
 * Sends download-status events for purchased content inside the app through LocalBroadcastManager,
 * and gives receivers the matching filter. Senders call broadcastDownloadEvent with a product id
 * and a Progress; receivers register buildIntentFilter() and read the extras keyed by the
 * constants below. Progress travels as its name string while FailureReason travels as the enum
 * itself, so a receiver reads the two back differently.
 */
package com.galratix.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 購入済みコンテンツのダウンロード状態をアプリ内に通知する。
 * 受信側は buildIntentFilter() で LocalBroadcastManager に登録し、
 * "product_id"、"progress"(Progress の名前)、"failure_reason"(FailureReason)を読む。
 */
public final class PurchasedDownloadStatusBroadcastUtil {
    private static final String ACTION_DOWNLOAD_STATUS = "com.galratix.app.broadcast.PURCHASED_DOWNLOAD_STATUS";
    private static final String EXTRA_PRODUCT_ID = "product_id";
    private static final String EXTRA_PROGRESS = "progress";
    private static final String EXTRA_FAILURE_REASON = "failure_reason";

    /** ダウンロードの進行状態 */
    public enum Progress {
        DOWNLOADING,
        SUCCESS,
        FAILURE,
        CANCEL
    }

    /** ダウンロード失敗の理由 */
    public enum FailureReason {
        CANCEL,
        IO_EXCEPTION,
        NOT_SDXC,
        REQUEST_FAILURE,
        SIZE_DIFFERENCE,
        SIZE_OVER,
        SSL_EXCEPTION,
        UNSPECIFIED
    }

    private PurchasedDownloadStatusBroadcastUtil() {
    }

    /**
     * Sends an event without a reason, so the failure_reason extra is left out of the intent.
     */
    public static void broadcastDownloadEvent(Context context, String productId, Progress progress) {
        broadcastDownloadEvent(context, productId, progress, null);
    }

    public static void broadcastDownloadEvent(Context context, String productId, Progress progress,
                                              FailureReason failureReason) {
        Intent intent = new Intent(ACTION_DOWNLOAD_STATUS);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        // Stored as the enum name, e.g. "SUCCESS"; a receiver turns it back with Progress.valueOf.
        intent.putExtra(EXTRA_PROGRESS, progress.name());
        // Skipped when null, so a receiver asking for the reason gets null.
        if (failureReason != null) {
            intent.putExtra(EXTRA_FAILURE_REASON, failureReason);
        }
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static IntentFilter buildIntentFilter() {
        return new IntentFilter(ACTION_DOWNLOAD_STATUS);
    }
}
