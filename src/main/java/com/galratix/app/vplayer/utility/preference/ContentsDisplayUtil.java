/*
 * Stores and reads a single adult-content-hidden flag in its own private SharedPreferences file,
 * separate from the default preferences.
 */
package com.galratix.app.vplayer.utility.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 表示コンテンツの設定メソッドを提供する.
 */
public class ContentsDisplayUtil {
    /** SharedPreferenceのファイル名 */
    private static final String PREF_FILE_DISPLAY_CONTENTS = "DisplayContents";
    /** アダルトコンテンツ非表示 情報保持用 */
    private static final String PREF_KEY_INVISIBLE_ADULT_CONTENTS = "invisible_adult_contents";

    /**
     * アダルトコンテンツの非表示設定をセット
     * @param context コンテキスト
     * @param invisible true:非表示
     */
    public static void setAdultContentsInvisible(final Context context, final boolean invisible) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_DISPLAY_CONTENTS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(PREF_KEY_INVISIBLE_ADULT_CONTENTS, invisible);
        // apply writes to disk asynchronously, but the in-memory value changes at once, so an
        // immediate isAdultContentsInvisible call already sees the new value.
        edit.apply();
    }

    /**
     * アダルトコンテンツの非表示設定を取得する
     * @param context コンテキスト
     * @return true:非表示
     */
    public static boolean isAdultContentsInvisible(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_DISPLAY_CONTENTS, Context.MODE_PRIVATE);
        // Defaults to false, so content is shown until the flag has been set.
        return sharedPreferences.getBoolean(PREF_KEY_INVISIBLE_ADULT_CONTENTS, false);
    }
}
