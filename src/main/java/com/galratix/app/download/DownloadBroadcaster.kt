/*
 * Builds the PendingIntent attached to download notifications. Tapping one sends a broadcast with
 * the navigate-to-main action and the download state's name in EXTRA_KEY_TYPE, which a receiver
 * can turn back into a Type with Type.valueOf.
 */
package com.galratix.app.download

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object DownloadBroadcaster {
    private const val REQ_NOTIFICATION_TO_MAIN = 0
    const val ACTION_NAVIGATE_TO_MAIN = "ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN"
    const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"

    enum class Type {
        DOWNLOADING,
        DONE,
        FAIL
    }

    /**
     * 通知タップ時に送信するブロードキャストの PendingIntent を生成する
     */
    fun createPendingIntentOfContentClick(context: Context, type: Type): PendingIntent {
        val appContext = context.applicationContext
        val intent = Intent(ACTION_NAVIGATE_TO_MAIN).apply {
            putExtra(EXTRA_KEY_TYPE, type.name)
        }

        // Every call uses the same request code and action, so FLAG_UPDATE_CURRENT reuses an
        // existing PendingIntent and replaces its type extra with the latest one.
        return PendingIntent.getBroadcast(
                appContext,
                REQ_NOTIFICATION_TO_MAIN,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
        )
    }
}
