/*
 * Base for the auth models: each instance opens the private preferences file named by NAME_SPACE,
 * so every subclass reads and writes the same file. Their keys (spAuthCode, spUniqueId,
 * spAccessToken and the rest) must therefore stay distinct. The savePref overloads and deletePref
 * each make one edit and commit it at once, returning the commit result.
 */
package com.galratix.lib.auth.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Set;

public class Model extends AppCompatActivity {

    /** API用ネームスペース */
    protected static final String NAME_SPACE = "dmmAuthSdk";

    /** ログ用タグ */
    private static final String TAG = "SharedPreferencesModel";

    private SharedPreferences pref = null;

    protected Context context;

    protected Model(Context context) {
        this.pref = context.getSharedPreferences(NAME_SPACE, Context.MODE_PRIVATE);
    }


    protected SharedPreferences getPref() {
        return this.pref;
    }

    /**
     * commit writes to storage before returning and gives false when the write fails, so each call
     * blocks the calling thread until the value is persisted.
     */
    protected boolean savePref(String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    protected boolean savePref(String key, boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * putFloat and putLong take primitives, so a null Float or Long is unboxed and throws
     * NullPointerException.
     */
    protected boolean savePref(String key, Float value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    protected boolean savePref(String key, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    protected boolean savePref(String key, Long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * putStringSet exists only from API level 11, hence the annotation.
     */
    @TargetApi(11)
    protected boolean savePref(String key, Set<String> value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putStringSet(key, value);
        return editor.commit();
    }

    protected boolean deletePref(String key) {
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        return editor.commit();
    }
}
