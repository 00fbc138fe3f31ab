/*
 * Copies the screen orientation setting from the old player preferences into the new ones,
 * reducing the stored text to one of two values.
 */
package com.galratix.app.vplayer.service

import android.content.Context

class PlayerSettingMigration(private val context: Context) : MigrationToMoviePlayer {

    override fun migrateIfNeeded() {
        migrateOrientationPreferenceIfNeeded()
    }

    private fun migrateOrientationPreferenceIfNeeded() {
        val newPlayerPreference = context.getSharedPreferences("PlayerProperties", Context.MODE_PRIVATE)

        // すでに新しい name の soha 動画プレイヤーを開いたことがある場合 もし orientation に他の値が入っていた場合、ロック状態が壊れてしまうため コピーしない
        if (newPlayerPreference.getString("player_orientation", "") != "") {
            return
        }

        val oldPlayerPreference = context.getSharedPreferences("VideoPlayer", Context.MODE_PRIVATE)
        val oldOrientationString =
            oldPlayerPreference.getString("video.player.orientation", "")
        // 読み込む key が存在しない場合 (ex. SOHAプレイヤーを使用したことがない場合)
        if (oldOrientationString == "") {
            return
        }

        // Only an exact "landscape" stays landscape; any other nonempty old value, e.g.
        // "portrait", becomes "sensor".
        val orientationString = if (oldOrientationString.equals("landscape")) "landscape" else "sensor"

        // No separate flag is kept here. The nonempty value written now makes the check above skip
        // every later run.
        newPlayerPreference.edit()
            .putString("player_orientation", orientationString)
            .apply()
    }
}
