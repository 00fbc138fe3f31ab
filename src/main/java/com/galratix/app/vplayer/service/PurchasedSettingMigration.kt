/*
 * Converts the old 4K pop-up setting, which records whether the pop-up should be shown, into a new
 * key recording whether it was already shown. A status flag in the default preferences makes the
 * conversion run once.
 */
package com.galratix.app.vplayer.service

import android.content.Context
import androidx.preference.PreferenceManager

class PurchasedSettingMigration(private val context: Context) : MigrationToMoviePlayer {
    override fun migrateIfNeeded() {
        migratePurchasedPreferencesIfNeeded()
    }

    private fun migratePurchasedPreferencesIfNeeded() {
        val defaultPreference = PreferenceManager.getDefaultSharedPreferences(context)

        if (defaultPreference.getBoolean(SHOW_4K_POPUP_MIGRATION_STATUS_KEY, false)) {
            return
        }

        // The old key defaults to true when missing, so a user with no record gets
        // already_show_4k_popup = false.
        val firstShow4KPopUp = defaultPreference.getBoolean(SHOULD_SHOW_4K_POPUP_KEY_OLD, true)
        defaultPreference.edit()
            .putBoolean(ALREADY_SHOW_4K_POPUP_KEY_NEW, !firstShow4KPopUp)
            .apply()

        defaultPreference.edit()
            .putBoolean(SHOW_4K_POPUP_MIGRATION_STATUS_KEY, true)
            .apply()
    }

    companion object {
        private const val SHOW_4K_POPUP_MIGRATION_STATUS_KEY = "show_4k_popup_migration_status"
        private const val SHOULD_SHOW_4K_POPUP_KEY_OLD = "FirstShow4KPopUp"
        private const val ALREADY_SHOW_4K_POPUP_KEY_NEW = "already_show_4k_popup"
    }
}
