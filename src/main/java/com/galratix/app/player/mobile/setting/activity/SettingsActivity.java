/*
 * Shows the player's preference screen from an XML resource and keeps the orientation list's
 * summary equal to its chosen entry. The preferences live in the same named file that
 * PlayerSettingUtil reads. The summary is refreshed on resume, and also whenever the orientation
 * key changes while the activity is resumed.
 */
package com.galratix.app.player.mobile.setting.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.galratix.app.player.R;
import com.galratix.app.player.mobile.utility.PlayerSettingUtil;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {


	private String keyOrientation() {
		return getString(R.string.playerKey_orientation);
	}

	/**
	 * Sets the summary to the chosen entry's label, and an empty or absent entry gives a null
	 * summary. A key that resolves to no preference is ignored.
	 */
	private void updateListPrefSummary(String key) {
		ListPreference pref = (ListPreference) findPreference(key);
		if (pref != null) {
			CharSequence entry = pref.getEntry();
			if (TextUtils.isEmpty(entry)) {
				entry = null;
			}
			pref.setSummary(entry);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before addPreferencesFromResource, so that the inflated preferences read and
		// write the player's file instead of the default one.
		getPreferenceManager().setSharedPreferencesName(PlayerSettingUtil.PREF_NAME);
		addPreferencesFromResource(R.xml.video_player_pref);
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateListPrefSummary(keyOrientation());
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause() {
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (key.equals(keyOrientation())) {
			updateListPrefSummary(keyOrientation());
		}
	}

}
