/*
 * Opens the old and new SharedPreferences files by name on the application context, seeds the old
 * keys, runs all three migrations through migrate() and reads the new keys; then it changes every
 * old value and migrates again.
 */
package com.galratix.app.vplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The old app's download, player and purchased settings are copied to the new keys once; a later
 * run leaves the copied values as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingMigrationTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void migrate() {
        new DownloadSettingMigration(context).migrateIfNeeded();
        new PlayerSettingMigration(context).migrateIfNeeded();
        new PurchasedSettingMigration(context).migrateIfNeeded();
    }

    @Test
    public void oldSettingsAreCopiedOnce() {
        // The application ran the migrations on empty settings; start again from the old app's.
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        // clear() removes what the application's own run already wrote; the old 4K flag is set to
        // false.
        defaults.edit().clear().putBoolean("FirstShow4KPopUp", false).commit();
        // The wifi setting is inverted on the way: key_is3g false must come out as
        // dl_with_wifi_only true in the default preferences.
        prefs("DownloadSettings").edit().clear().putBoolean("key_is3g", false).commit();
        // DownloadPref is not cleared; its save-path state 1 must land in DownloadSettings as
        // save_path_state.
        prefs("DownloadPref").edit().putInt("key_savepath_state", 1).commit();
        prefs("PlayerProperties").edit().clear().commit();
        prefs("VideoPlayer").edit().putString("video.player.orientation", "landscape").commit();

        migrate();
        assertEquals(1, prefs("DownloadSettings").getInt("save_path_state", -1));
        assertTrue(defaults.getBoolean("dl_with_wifi_only", false));
        assertEquals("landscape", prefs("PlayerProperties").getString("player_orientation", ""));
        // FirstShow4KPopUp false means the pop-up was already shown, so already_show_4k_popup
        // becomes true.
        assertTrue(defaults.getBoolean("already_show_4k_popup", false));

        // Each old value now differs from what was copied: a second copy would show 0, portrait
        // and a false pop-up flag.
        prefs("DownloadPref").edit().putInt("key_savepath_state", 0).commit();
        prefs("VideoPlayer").edit().putString("video.player.orientation", "portrait").commit();
        defaults.edit().putBoolean("FirstShow4KPopUp", true).commit();
        migrate();
        assertEquals(1, prefs("DownloadSettings").getInt("save_path_state", -1));
        assertEquals("landscape", prefs("PlayerProperties").getString("player_orientation", ""));
        assertTrue(defaults.getBoolean("already_show_4k_popup", false));
    }
}
