/*
 * Shows a preference screen with three entries that, when tapped, clear the app's cache, databases
 * or files through ClearDataManagementUtil and then confirm with a long toast. onCreate inflates
 * the screens from the pref_clear_data XML, creates the util and then calls init, which looks up
 * each screen by a key read from string resources and attaches a click listener to it. The util
 * must exist before any click arrives, which is why it is created before init runs.
 */
package com.galratix.app.kpi.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Window;
import android.widget.Toast;

import com.galratix.app.kpi.R;
import com.galratix.app.kpi.util.ClearDataManagementUtil;

/**
 * クリア処理が行われる画面
 * 
 */
public class ClearDataManagementActivity extends PreferenceActivity {
    /**
     * Created once in onCreate and shared by all three click listeners; each click calls one of
     * its clean methods with the application context.
     */
    private ClearDataManagementUtil util;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is added to the window, so it comes
        // before super.onCreate and the preference inflation; calling it later makes Android
        // throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The XML must define PreferenceScreen entries whose keys match the three key strings read
        // in init, and init runs only after this line because findPreference sees nothing before
        // inflation.
        addPreferencesFromResource(R.xml.pref_clear_data);
        util = new ClearDataManagementUtil();
        init();
    }

    /**
     * 初期処理
     */
    @SuppressWarnings("deprecation")
    private void init() {
        // 内部データクリア
        String kpiClearInternalCacheDataPrefKey = this
                .getString(R.string.kpi_clear_internal_cache_data_pref_key);
        // findPreference returns null when the XML has no entry with this key, and the listener
        // registration below would then throw a NullPointerException; the cast also requires the
        // entry to be a PreferenceScreen.
        PreferenceScreen internalCacheDataClear = (PreferenceScreen) this
                .findPreference(kpiClearInternalCacheDataPrefKey);

        internalCacheDataClear
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        util.cleanCache(getApplicationContext());
                        Toast toast = Toast
                                .makeText(
                                        getApplicationContext(),
                                        R.string.kpi_clear_internal_cache_data_message,
                                        Toast.LENGTH_LONG);
                        toast.show();
                        // Returning true marks the click as handled; the other two listeners
                        // follow the same pattern.
                        return true;
                    }
                });

        // 内部データベースクリア
        String kpiClearDatabasesPrefKey = this
                .getString(R.string.kpi_clear_databases_pref_key);
        PreferenceScreen databasesClear = (PreferenceScreen) this
                .findPreference(kpiClearDatabasesPrefKey);

        databasesClear
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        util.cleanDatabases(getApplicationContext());
                        Toast toast = Toast.makeText(getApplicationContext(),
                                R.string.kpi_clear_databases_message,
                                Toast.LENGTH_LONG);
                        toast.show();
                        return true;
                    }
                });

        // ファイルクリア
        String kpiClearFilesPrefKey = this
                .getString(R.string.kpi_clear_files_pref_key);
        PreferenceScreen filesClear = (PreferenceScreen) this
                .findPreference(kpiClearFilesPrefKey);

        filesClear
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        util.cleanFiles(getApplicationContext());
                        Toast toast = Toast.makeText(getApplicationContext(),
                                R.string.kpi_clear_files_message,
                                Toast.LENGTH_LONG);
                        toast.show();
                        return true;
                    }
                });

    }
}
