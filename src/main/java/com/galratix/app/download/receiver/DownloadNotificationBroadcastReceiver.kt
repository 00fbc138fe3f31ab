/*
 * Turns a broadcast from a download notification into an activity launch. onReceive builds an
 * intent for the activity class given at construction, tags it with the same action string the
 * filter listens for, and copies the optional type extra across. registerTo must be called with a
 * context before any such broadcast can arrive.
 */
package com.galratix.app.download.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.appcompat.app.AppCompatActivity

class DownloadNotificationBroadcastReceiver<T : AppCompatActivity>(private val targetClass: Class<T>) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return

        val mainActivityIntent = Intent(context, targetClass)
        // The receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainActivityIntent.action = ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN

        intent?.let {
            // A missing incoming intent or type extra just leaves the extra off; the activity
            // still starts.
            val typeParam = it.getStringExtra(EXTRA_KEY_TYPE)
            typeParam?.let { x -> mainActivityIntent.putExtra(EXTRA_KEY_TYPE, x) }
        }

        context.startActivity(mainActivityIntent)
    }

    companion object {
        const val ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN =
            "ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN"
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"

        @JvmStatic
        fun registerTo(context: Context, receiverNotification: DownloadNotificationBroadcastReceiver<AppCompatActivity>) {
            context.registerReceiver(
                receiverNotification,
                IntentFilter(ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN)
            )
        }
    }
}
