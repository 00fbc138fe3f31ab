/*
 * Static helpers that read and write single typed values in one private SharedPreferences file,
 * named after the app's package name plus "_preferences". Every accessor goes through
 * getSharedPreferences, so all keys share that one file. Removals and string or int writes use
 * commit and return whether the write was stored, while long and boolean writes use apply and
 * return nothing, so callers cannot see their outcome.
 */
package app.dmm.com.androidlib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
    /**
     * Protected, so the class can be subclassed, though every member is static.
     */
    protected PreferencesUtil() {
    }

    public static boolean contains(Context context, String key) {
        return getSharedPreferences(context).contains(key);
    }

    public static boolean remove(Context context, String key) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.remove(key);
        return editor.commit();
    }

    public static String getString(Context context, String key, String def) {
        return getSharedPreferences(context).getString(key, def);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        return editor.commit();
    }

    public static int getInt(Context context, String key, int def) {
        return getSharedPreferences(context).getInt(key, def);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        return editor.commit();
    }

    public static long getLong(Context context, String key, long def) {
        return getSharedPreferences(context).getLong(key, def);
    }

    /**
     * Uses apply, which writes to disk asynchronously, unlike putString and putInt, which block on
     * commit and report success.
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getSharedPreferences(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // For package com.example the file name becomes com.example_preferences.
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append("_preferences");
        return context.getSharedPreferences(sb.toString(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }
}
