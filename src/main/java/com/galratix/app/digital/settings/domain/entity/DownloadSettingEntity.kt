/*
 * Persists two download settings, the save location and whether downloads run in parallel, in the
 * private SharedPreferences file DownloadSettings, through one cached instance from getInstance.
 */
package com.galratix.app.digital.settings.domain.entity

import android.content.Context
import android.content.SharedPreferences

class DownloadSettingEntity private constructor(context: Context) {
    private val pref: SharedPreferences = context.getSharedPreferences(PREF_DOWNLOAD_SETTINGS, Context.MODE_PRIVATE)

    /**
     * DLファイルの保存先設定
     * 指定値が取りうる値の上限を超えている場合は内部ストレージを選択させる
     * @param status Int
     */
    fun putSavePathState(status: Int) {
        //想定外の値の場合はデフォルト値を設定する
        val saveState = if (status > SAVE_PATH_EXTERNAL) DEFAULT_SAVE_PATH else status

        // apply() updates the in-memory values at once and writes to disk in the background.
        // Example: a status of 5 exceeds SAVE_PATH_EXTERNAL (1) and is stored as 0, while 1 is
        // stored unchanged.
        pref.edit().putInt(PREF_KEY_SAVE_PATH_STATE, saveState).apply()
    }

    fun getSavePathState(): Int {
        // Falls back to 0, internal storage, when nothing has been saved yet.
        return pref.getInt(PREF_KEY_SAVE_PATH_STATE, DEFAULT_SAVE_PATH)
    }

    fun putIsParallel(isParallel: Boolean) {
        pref.edit().putBoolean(PREF_KEY_IS_PARALLEL, isParallel).apply()
    }

    fun isParallel(): Boolean {
        return pref.getBoolean(PREF_KEY_IS_PARALLEL, DEFAULT_PARALLEL)
    }

    companion object {
        private var instance: DownloadSettingEntity? = null

        @JvmStatic
        fun getInstance(context: Context): DownloadSettingEntity {
            // The first call creates and caches the entity; later calls return the cached one and
            // ignore their context argument.
            return instance ?: DownloadSettingEntity(context).also {
                instance = it
            }
        }

        private const val PREF_DOWNLOAD_SETTINGS = "DownloadSettings"

        private const val PREF_KEY_SAVE_PATH_STATE = "save_path_state"
        const val SAVE_PATH_INTERNAL: Int = 0
        const val SAVE_PATH_EXTERNAL: Int = 1

        // 現状のデフォルトは、内部ストレージ
        private const val DEFAULT_SAVE_PATH = 0
        // 現状のデフォルトは、同時ダウンロード数最大
        private const val PREF_KEY_IS_PARALLEL = "is_parallel"
        private const val DEFAULT_PARALLEL = true
    }
}
