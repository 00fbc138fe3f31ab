/*
 * Base receiver that turns volume-change broadcasts for the music stream into onMuted or onUnMuted
 * callbacks, which subclasses override. Other actions and other streams are ignored.
 */
package com.galratix.app.vplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * システム音量を監視してミュート/アンミュートを検知するリスナーを登録するクラス
 *
 * ```
 * val volumeReceiver = object : SystemVolumeReceiver() {
 *     override fun onMuted() {
 *     }
 *     override fun onUnMuted() {
 *     }
 * }
 *
 * registerReceiver(
 *     volumeReceiver, IntentFilter(SystemVolumeReceiver.VOLUME_CHANGED_ACTION)
 * )
 * ```
 */
open class SystemVolumeReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action != VOLUME_CHANGED_ACTION) {
      return
    }

    // A missing value extra defaults to 0 and so reads as muted. A missing type defaults to 0,
    // which is not STREAM_MUSIC, so nothing fires.
    val volumeValue = intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, 0)
    val volumeStream = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, 0)

    if (volumeStream == AudioManager.STREAM_MUSIC) {
      // Example: music volume set to 5 calls onUnMuted, and set to 0 calls onMuted. A callback
      // fires on every change, not only when crossing zero.
      if (volumeValue > 0) {
        onUnMuted()
      } else {
        onMuted()
      }
    }
  }

  open fun onUnMuted() {}

  open fun onMuted() {}

  companion object {

    /**
     * Public so callers can build the IntentFilter, as the class comment's usage shows.
     */
    const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

    private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"

    private const val EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE"
  }
}
