/*
 * Reacts to purchased-download status broadcasts by updating badges through the callback and, on
 * failure, showing a toast. onReceive reads the "progress" string extra, maps it to a Progress
 * constant and picks which badge calls to make. Only FAILURE goes on to read the serialized
 * "failure_reason" extra and pass it to showDownloadFailureMessage. That method picks a message
 * per reason and checks the storage setting and mount state only for IO failures.
 */
package com.galratix.app.download.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment

import com.galratix.app.broadcast.PurchasedDownloadStatusBroadcastUtil
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity
import com.galratix.app.download.R
import com.galratix.app.util.StorageUtil
import com.galratix.app.util.ToastUtil

import java.io.File

class DownloadStatusBroadcastReceiver(private val callback: DownloadStatusChangedCallback) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return

        // Intents without an action are dropped before any extra is read.
        if (intent == null || intent.action == null) return
        val progressString = intent.getStringExtra("progress")
        // A missing extra leaves progress null, which falls to the empty else branch. A string
        // that names no Progress constant makes valueOf throw.
        val progress = progressString?.let {
            PurchasedDownloadStatusBroadcastUtil.Progress.valueOf(it)
        }
        when (progress) {
            PurchasedDownloadStatusBroadcastUtil.Progress.DOWNLOADING -> {
                callback.setBadgePurchased()
            }
            PurchasedDownloadStatusBroadcastUtil.Progress.SUCCESS -> {
                // SUCCESS is the only case that calls two callbacks, clearing the purchased badge
                // before setting the download badge.
                callback.clearBadgePurchased()
                callback.setBadgeDownload()
            }
            PurchasedDownloadStatusBroadcastUtil.Progress.FAILURE -> {
                callback.setBadgePurchased()
                showDownloadFailureMessage(context, intent.extractReasonFromIntent())
            }
            PurchasedDownloadStatusBroadcastUtil.Progress.CANCEL -> {
                callback.setBadgePurchased()
            }
            else -> {
            }
        }
    }

    private fun showDownloadFailureMessage(
            context: Context,
            failureReason: PurchasedDownloadStatusBroadcastUtil.FailureReason?
    ) {
        // A failure broadcast without a reason shows no toast, though the purchased badge was
        // already set.
        failureReason ?: return

        when (failureReason) {
            PurchasedDownloadStatusBroadcastUtil.FailureReason.IO_EXCEPTION -> {
                // 外部ストレージ使用の場合、SDカードが挿入されているか判定し、メッセージを出し分ける
                if (context.isSdCardInsertionRequired()) {
                    ToastUtil(context).showToast(R.string.error_network_or_external_storage_message)
                }
            }
            PurchasedDownloadStatusBroadcastUtil.FailureReason.SSL_EXCEPTION -> {
                // 通信周りの障害メッセージを表示
                ToastUtil(context).showToast(R.string.error_network_or_external_storage_message)
            }
            PurchasedDownloadStatusBroadcastUtil.FailureReason.NOT_SDXC -> {
                ToastUtil(context).showToast(R.string.download_message_sd_card_standard_check_ng)
            }
            PurchasedDownloadStatusBroadcastUtil.FailureReason.SIZE_OVER -> {
                ToastUtil(context).showToast(R.string.download_storage_over)
            }
            else -> {
            }
        }
    }

    /**
     * True only when the save path is external and the external storage path is not mounted.
     */
    private fun Context.isSdCardInsertionRequired(): Boolean {
        // SD card storage is selected as the save location
        val saveInDevice = DownloadSettingEntity.getInstance(this).getSavePathState() == DownloadSettingEntity.SAVE_PATH_EXTERNAL
        // The && skips the mount check unless the setting is SAVE_PATH_EXTERNAL. For example,
        // external plus a state of MEDIA_REMOVED gives true, and external plus MEDIA_MOUNTED gives
        // false.
        return saveInDevice && Environment.getExternalStorageState(File(
            StorageUtil.getExternalStoragePath(
                this
            ))) != Environment.MEDIA_MOUNTED
    }

    /**
     * The cast is to a nullable type, so an absent extra yields null rather than throwing.
     */
    private fun Intent.extractReasonFromIntent() = getSerializableExtra("failure_reason") as PurchasedDownloadStatusBroadcastUtil.FailureReason?

    interface DownloadStatusChangedCallback {
        // onReceive calls these on each status broadcast, so implementations must tolerate
        // repeated calls.
        fun setBadgeDownload()
        fun setBadgePurchased()
        fun clearBadgePurchased()
    }
}
