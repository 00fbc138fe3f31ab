/*
 * Reads and writes the last chosen subtitle/audio type in a private SharedPreferences file,
 * keeping it as an int that SubDubType converts to and from. Both methods open the same file and
 * key, so whatever setLastType saves is what getLastType returns next time.
 */
package com.galratix.app.digital.player.infra.preferences

import android.content.Context
import com.galratix.app.digital.player.subtitle.SubDubType

/**
 * 字幕音声種別設定。
 */
class SubDubPreference {
    companion object {
        private const val PREF_FILE_SUBDUB_CONTENTS = "SubDubContents"
        private const val PREF_KEY_LAST_TYPE = "last_type"

        /**
         * 直前に選択した字幕音声種別を取得する
         */
        @JvmStatic
        fun getLastType(context: Context): SubDubType {
            val sharedPreferences = context.getSharedPreferences(
                PREF_FILE_SUBDUB_CONTENTS,
                Context.MODE_PRIVATE
            )
            // When nothing has been saved yet, the default 2 is passed to SubDubType.fromInt.
            val typeInt = sharedPreferences.getInt(PREF_KEY_LAST_TYPE, 2)
            return SubDubType.fromInt(typeInt)
        }

        /**
         * 直前に選択した字幕音声種別を保存する
         */
        @JvmStatic
        fun setLastType(context: Context, selected: SubDubType) {
            val editor = context.getSharedPreferences(PREF_FILE_SUBDUB_CONTENTS, Context.MODE_PRIVATE).edit()
            editor.putInt(PREF_KEY_LAST_TYPE, SubDubType.toInt(selected))
            // apply writes to disk in the background, but the in-memory preferences update at
            // once, so an immediate getLastType already sees the new value.
            editor.apply()
        }
    }
}
