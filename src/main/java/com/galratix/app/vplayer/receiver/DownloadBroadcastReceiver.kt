/*
 * Receiver that opens MainActivity with a navigation action when its broadcast arrives, copying
 * the EXTRA_KEY_TYPE extra across. registerTo subscribes it at runtime to the same action string.
 */
package com.galratix.app.vplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.galratix.app.vplayer.activity.MainActivity
import kotlin.jvm.JvmStatic

/**
 * ダウンロード通知の押下時に、 MainActivityに遷移します
 */
class DownloadBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    context?.let { ctx ->
      val intent = Intent(ctx, MainActivity::class.java).apply {
        // Required because the activity is started from a receiver context, not from an activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        action = "ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN"
        // The extra is copied only when present, so MainActivity gets no key when the broadcast
        // carried none.
        intent?.getStringExtra("EXTRA_KEY_TYPE")?.let { keyType ->
          putExtra("EXTRA_KEY_TYPE", keyType)
        }
      }
      ctx.startActivity(intent)
    }
  }

  companion object {
    @JvmStatic
    fun registerTo(context: Context, receiver: DownloadBroadcastReceiver) {
      context.registerReceiver(receiver, IntentFilter("ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN"))
    }
  }
}
