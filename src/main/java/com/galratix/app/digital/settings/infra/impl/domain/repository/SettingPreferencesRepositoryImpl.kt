/*
 * Keeps the settings flags as booleans in the application's default SharedPreferences. Each getter
 * reads one key and returns false when that key is absent. Each updater writes one key through a
 * shared editor and apply(). Reads and writes go through the same preferences instance, so an
 * updater's value is seen by the next getter even before it reaches disk.
 */
package com.galratix.app.digital.settings.infra.impl.domain.repository

import android.app.Application
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository

import javax.inject.Inject

class SettingPreferencesRepositoryImpl @Inject constructor(application: Application) :
    SettingPreferencesRepository {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * The editor is created once and reused by every updater. Each call puts a single key and then
     * calls apply(), so callers never need a separate commit step.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    override fun isAdultContentInvisible(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_ADULT_CONTENT_INVISIBLE, false)
    }

    override fun isDlWithWiFiOnly(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_DL_WITH_WIFI_ONLY, false)
    }

    override fun isStWithWiFiOnly(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_ST_WITH_WIFI_ONLY, false)
    }

    override fun isAlreadyShow4kPopup(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_ALREADY_SHOW_4K_POPUP, false)
    }

    override fun isVrContentInvisible(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_VR_CONTENT_INVISIBLE, false)
    }

    override fun updateIsAdultContentInvisible(isInvisible: Boolean) {
        editor.putBoolean(PREF_KEY_ADULT_CONTENT_INVISIBLE, isInvisible).apply()
    }

    override fun updateIsDlWithWiFiOnly(isWiFiOnly: Boolean) {
        editor.putBoolean(PREF_KEY_DL_WITH_WIFI_ONLY, isWiFiOnly).apply()
    }

    override fun updateIsStWithWiFiOnly(isWiFiOnly: Boolean) {
        editor.putBoolean(PREF_KEY_ST_WITH_WIFI_ONLY, isWiFiOnly).apply()
    }

    override fun updateIsAlreadyShow4kPopup(isAlreadyShow4kPopup: Boolean) {
        editor.putBoolean(PREF_KEY_ALREADY_SHOW_4K_POPUP, isAlreadyShow4kPopup).apply()
    }

    /**
     * These strings are the keys as stored on disk, and the adult-content flag is stored under
     * adult_content_limited. Changing any string leaves earlier saved values unread, so the
     * matching getter falls back to false.
     */
    companion object {
        private const val PREF_KEY_ALREADY_SHOW_4K_POPUP = "already_show_4k_popup"
        private const val PREF_KEY_DL_WITH_WIFI_ONLY = "dl_with_wifi_only"
        private const val PREF_KEY_ADULT_CONTENT_INVISIBLE = "adult_content_limited"
        private const val PREF_KEY_ST_WITH_WIFI_ONLY = "st_with_wifi_only"
        private const val PREF_KEY_VR_CONTENT_INVISIBLE = "is_vr_hidden"

        @Suppress("unused")
        private const val PREF_KEY_HARDWARE_DECODER_ENABLED = "hardware_decoder_enabled"
    }
}
