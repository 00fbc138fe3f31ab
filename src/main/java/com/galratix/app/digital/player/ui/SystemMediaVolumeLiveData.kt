/*
 * Publishes the media stream volume as LiveData. While it has observers, it watches system
 * settings through a ContentObserver and reads the STREAM_MUSIC volume on each change. The
 * observer's handler runs on the main looper, so value can be set directly.
 */
package com.galratix.app.digital.player.ui

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.lifecycle.LiveData

class SystemMediaVolumeLiveData(private val application: Application) : LiveData<Int>() {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val audioService: AudioManager = application.getSystemService(
        Context.AUDIO_SERVICE
    ) as AudioManager
    private val maxVolume: Int
    val minVolume: Int
    val defaultMinVolume: Int
    private val listener = object : ContentObserver(handler) {
        // Any change under the system settings triggers a read, so the same volume can be
        // published again.
        override fun onChange(selfChange: Boolean) {
            val volume = audioService.getStreamVolume(AudioManager.STREAM_MUSIC)
            value = volume
        }
    }

    init {
        maxVolume = audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // getStreamMinVolume exists only from API 28 (P); older versions use 0.
        minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioService.getStreamMinVolume(AudioManager.STREAM_MUSIC)
        } else {
            0
        }
        // One step above the minimum; for example, a minimum of 0 gives 1.
        defaultMinVolume = minVolume + 1
    }

    override fun onActive() {
        // Reads the volume on becoming active, because changes made while inactive are not
        // observed.
        val initVolume = audioService.getStreamVolume(AudioManager.STREAM_MUSIC)
        value = initVolume
        application.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, listener
        )
    }

    override fun onInactive() {
        application.contentResolver.unregisterContentObserver(listener)
    }
}
