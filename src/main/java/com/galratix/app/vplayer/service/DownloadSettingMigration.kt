/*
 * Moves download settings from older preference stores into the ones the player now reads, then
 * deletes an outdated notification channel. migrateIfNeeded runs the preference step first and the
 * channel deletion second, and neither step uses the other's result. A flag in the default
 * preferences makes the save-path copy run once. The Wi-Fi-only value is written whenever the
 * default preferences lack that key.
 */
package com.galratix.app.vplayer.service

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager

class DownloadSettingMigration(private val context: Context) : MigrationToMoviePlayer {

    override fun migrateIfNeeded() {
        migrateDownloadPreferencesIfNeeded()
        deleteDownloadNotificationChannelIdIfNeeded()
    }

    private fun migrateDownloadPreferencesIfNeeded() {
        val defaultPreference = PreferenceManager.getDefaultSharedPreferences(context)
        // This runs before the flag check, so the Wi-Fi-only key is still filled in after the save
        // path has been migrated.
        migrateDlWithWifiOnly(defaultPreference)

        if (defaultPreference.getBoolean(DOWNLOAD_SAVE_PATH_MIGRATION_STATUS_KEY, false)) {
            return
        }

        val oldDownloadSettingPreference =
            context.getSharedPreferences(DOWNLOAD_PREF_NAME_OLD, Context.MODE_PRIVATE)
        // A missing old value reads as 0 and is still copied, so the new store gets a save-path
        // entry either way.
        val oldSavePath = oldDownloadSettingPreference.getInt(DOWNLOAD_SAVE_PATH_KEY_OLD, 0)

        context.getSharedPreferences(DOWNLOAD_PREF_NAME_NEW, Context.MODE_PRIVATE)
            .edit()
            .putInt(DOWNLOAD_SAVE_PATH_KEY_NEW, oldSavePath)
            .apply()

        defaultPreference.edit()
            .putBoolean(DOWNLOAD_SAVE_PATH_MIGRATION_STATUS_KEY, true)
            .apply()
    }

    private fun migrateDlWithWifiOnly(defaultPreference: SharedPreferences) {
        if (!defaultPreference.contains(DOWNLOAD_WITH_WIFI_ONLY_KEY)) {
            // The 3G flag is read from the new download store, not the old one. If it is absent it
            // defaults to true, which gives Wi-Fi only = false; a stored false gives true.
            val oldWith3GKey = context.getSharedPreferences(DOWNLOAD_PREF_NAME_NEW, Context.MODE_PRIVATE).getBoolean(
                DOWNLOAD_IS3G_KEY,
                true
            )
            // Wifi接続時のみが有効だとtrue
            val dlWithWifiOnly = !oldWith3GKey
            defaultPreference.edit()
                .putBoolean(DOWNLOAD_WITH_WIFI_ONLY_KEY, dlWithWifiOnly)
                .apply()
        }
    }

    private fun deleteDownloadNotificationChannelIdIfNeeded() {
        // Notification channels and deleteNotificationChannel exist only from API 26 (O) onward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val oldChannelId = "download_notification_chanel"
        notificationManager.deleteNotificationChannel(oldChannelId)
    }

    companion object {
        private const val DOWNLOAD_IS3G_KEY = "key_is3g"
        private const val DOWNLOAD_WITH_WIFI_ONLY_KEY = "dl_with_wifi_only"

        private const val DOWNLOAD_PREF_NAME_OLD = "DownloadPref"
        private const val DOWNLOAD_SAVE_PATH_MIGRATION_STATUS_KEY =
            "download_save_path_migration_status"
        private const val DOWNLOAD_PREF_NAME_NEW = "DownloadSettings"

        private const val DOWNLOAD_SAVE_PATH_KEY_OLD = "key_savepath_state"
        private const val DOWNLOAD_SAVE_PATH_KEY_NEW = "save_path_state"
    }
}
