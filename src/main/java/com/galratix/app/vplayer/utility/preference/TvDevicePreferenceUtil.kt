/*
 * Keeps the selected TV device id as a Long in the default shared preferences under one key; reads
 * return 0 when no id has been saved.
 */
package com.galratix.app.vplayer.utility.preference

import android.content.Context
import androidx.preference.PreferenceManager

object TvDevicePreferenceUtil {

    @JvmStatic
    fun setSelectedTvDeviceId(ctx: Context, tvDeviceId: Long) {
        // apply updates the in-memory value at once, so a later read sees the new id even before
        // the disk write ends.
        PreferenceManager.getDefaultSharedPreferences(ctx)
            .edit()
            .putLong(PREF_KEY_TV_DEVICE_SPINNER, tvDeviceId)
            .apply()
    }

    @JvmStatic
    fun getSelectedTvDeviceId(ctx: Context): Long {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        return sharedPrefs.getLong(PREF_KEY_TV_DEVICE_SPINNER, 0L)
    }

    private const val PREF_KEY_TV_DEVICE_SPINNER = "tv_device_spinner"
}
