package com.galratix.app.vplayer.utility.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Thin helpers over the app's default SharedPreferences. Each call fetches the preferences again
 * rather than caching them.
 */
public class DefaultPreferenceUtil {

    /**
     * SharedPreferenceからKeyを指定して文字列を取得.
     *
     * @param context      contextオブジェクト
     * @param key          キー値
     * @param defaultValue デフォルト値
     * @return 保存値.存在しない場合はデフォルト値を返す
     */
    public static String getString(final Context context, final String key, final String defaultValue) {
        // Returns defaultValue when the key is absent. Throws ClassCastException if the key holds
        // a non-string value.
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Keyを指定して文字列をSharedPreferenceに保存する.
     *
     * @param context contextオブジェクト
     * @param key     キー値
     * @param value   値
     */
    public static void putString(final Context context, final String key, final String value) {
        // apply writes asynchronously and reports no result. putInt uses commit instead, which
        // blocks until written and returns whether it succeeded.
        getEditor(context).putString(key, value).apply();
    }

    /**
     * SharedPreferenceからKeyを指定して整数値を取得.
     *
     * @param context      contextオブジェクト
     * @param key          キー値
     * @param defaultValue デフォルト値
     * @return 保存値.存在しない場合はデフォルト値を返す
     */
    public static int getInt(final Context context, final String key, final int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Keyを指定して整数値をSharedPreferenceに保存する.
     *
     * @param context contextオブジェクト
     * @param key     キー値
     * @param value   値
     * @return 保存に成功した場合true
     */
    public static boolean putInt(final Context context, final String key, final int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * DefaultSharedPreferenceを取得.
     *
     * @param context contextオブジェクト
     * @return generated SharedPreferences object
     */
    public static SharedPreferences getSharedPreferences(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * PreferenceValueを書き換えるEDITORを取得.
     *
     * @param context contextオブジェクト
     * @return generated Editor object
     */
    private static SharedPreferences.Editor getEditor(final Context context) {
        // Every call returns a new editor, so changes must be applied or committed on that same
        // editor.
        return getSharedPreferences(context).edit();
    }
}
