/*
 * Stores and reads the chosen playback speed as a single float in a private SharedPreferences
 * file, returning 1.0 when nothing has been saved.
 */
package com.galratix.app.digital.player.playspeed

import android.content.Context

/**
 * 再生速度設定プリファレンス
 */
class PlayerSpeedPreference {

    companion object {

        /** プリファレンスファイル名 */
        private const val PREF_FILE_PLAYER_SPEED = "FilePlayerSpeed"

        /** 再生速度キー */
        private const val PREF_KEY_PLAYER_SPEED = "KeyPlayerSpeed"

        /**
         * 再生速度保存
         */
        @JvmStatic
        fun setPlayerSpeed(context: Context, playerSpeed: Float) {

            val sharedPreference = context.getSharedPreferences(PREF_FILE_PLAYER_SPEED, Context.MODE_PRIVATE)
            val edit = sharedPreference.edit()
            edit.putFloat(PREF_KEY_PLAYER_SPEED, playerSpeed)
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // read right after sees the new speed.
            edit.apply()
        }

        /**
         * 再生速度読み出し
         */
        @JvmStatic
        fun getPlayerSpeed(context: Context): Float = context.getSharedPreferences(PREF_FILE_PLAYER_SPEED, Context.MODE_PRIVATE)
                .getFloat(PREF_KEY_PLAYER_SPEED, 1.0F)
    }
}
