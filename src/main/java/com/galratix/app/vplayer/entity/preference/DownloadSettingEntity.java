/*
 * Reads and writes download settings through one process-wide instance from getInstance. The
 * cellular-network flag is kept inverted as a wifi-only flag in the app's default preferences and
 * written with apply, which does not wait for the disk write. The save-path choice sits in the
 * private DownloadSettings file and is written with commit, which writes synchronously.
 */
package com.galratix.app.vplayer.entity.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class DownloadSettingEntity {
    private static final String SAVEPATH_STATE_KEY = "save_path_state";
    private static final String DL_WITH_WIFI_ONLY_KEY = "dl_with_wifi_only";
    public static final int DEFAULT_SAVEPATH = 0;
    public static final boolean DEFAULT_IS_CELLULAR_NETWORK_ENABLE = true;

    public static final int SAVEPATH_INTERNAL = 0;
    public static final int SAVEPATH_EXTERNAL = 1;
    public static final String PARALLEL_NAME = "DownloadSettings";

    /** シングルトンのインスタンス */
    private static DownloadSettingEntity INSTANSE = null;

    /**
     * Private preference file named by PARALLEL_NAME, holding the save-path state.
     */
    private final SharedPreferences mPrefSetting;
    /**
     * App-wide default preferences, holding the wifi-only download flag.
     */
    private final SharedPreferences appDefaultPref;

    /**
     * 唯一のコンストラクタ
     * @param context アプリケーションコンテキスト
     */
    private DownloadSettingEntity(Context context) {
        mPrefSetting = context.getSharedPreferences(PARALLEL_NAME, Context.MODE_PRIVATE);
        appDefaultPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * クラスのインスタンスを返します
     * @param context アプリケーションコンテキスト
     * @return シングルトンのインスタンス
     */
    public static synchronized DownloadSettingEntity getInstance(Context context) {
        // Only the first caller's context builds the preferences; contexts passed later are
        // ignored.
        if (INSTANSE == null) {
            INSTANSE = new DownloadSettingEntity(context);
        }
        return INSTANSE;
    }

    public void putIsCellularNetworkEnable(boolean enable) {
        // Stored inverted: enabling cellular writes wifi-only as false.
        putIsDownloadWithWifiOnly(!enable);
    }

    private void putIsDownloadWithWifiOnly(boolean enable) {
        appDefaultPref.edit().putBoolean(DL_WITH_WIFI_ONLY_KEY, enable).apply();
    }

    public boolean isCellularNetworkEnable() {
        return !isDownloadWithWifiOnly();
    }

    private boolean isDownloadWithWifiOnly() {
        // With nothing stored this returns false, so isCellularNetworkEnable reports true,
        // matching DEFAULT_IS_CELLULAR_NETWORK_ENABLE.
        return appDefaultPref.getBoolean(DL_WITH_WIFI_ONLY_KEY, false);
    }

    /**
     * 保存ストレージ状態格納
     * @param state 保存ストレージ状態
     */
    public void putSavePathState(int state) {
        // Values above SAVEPATH_EXTERNAL fall back to internal storage; for example, 2 is stored
        // as 0.
        if (state > SAVEPATH_EXTERNAL) {
            state = DownloadSettingEntity.SAVEPATH_INTERNAL;
        }
        mPrefSetting.edit().putInt(SAVEPATH_STATE_KEY, state).commit();
    }

    /**
     * 保存ストレージ状態取得
     * @return 保存ストレージ状態
     */
    public int getSavePathState() {
        return mPrefSetting.getInt(SAVEPATH_STATE_KEY, DownloadSettingEntity.DEFAULT_SAVEPATH);
    }
}
