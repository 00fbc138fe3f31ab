/*
 * Keeps player settings in the private SharedPreferences file PlayerProperties. The settings are a
 * full-screen flag, which is only read here and defaults to true, and an orientation. The
 * orientation is turned into a string and back by OrientationPrefValue. When the stored string is
 * missing or does not convert, getOrientation falls back to the string resource
 * playerPref_orientationDefault.
 */
package com.galratix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galratix.app.common.R;
import com.galratix.app.player.model.ActivityOrientationFree;
import com.galratix.app.player.model.OrientationPrefValue;

public class PlayerSettingUtil {
    /** PlayerProperties. */
    public static final String PREF_PLAYER_PROPERTIES = "PlayerProperties";
    /** Playerの画面回転状態. */
    public static final String PREF_KEY_PLAYER_ORIENTATION = "player_orientation";
    private static final String PREF_KEY_IS_FULL_SCREEN = "is_full_screen";
    private final Context context;
    private final SharedPreferences mPref;

    public PlayerSettingUtil(Context context) {
        // Holding the application context means an instance does not keep an Activity alive.
        this.context = context.getApplicationContext();
        mPref = this.context.getSharedPreferences(PREF_PLAYER_PROPERTIES, Context.MODE_PRIVATE);
    }

    public boolean isFullScreen() {
        return mPref.getBoolean(PREF_KEY_IS_FULL_SCREEN, true);
    }

    public void setOrientation(ActivityOrientationFree.Orientation orientation) {
        OrientationPrefValue values = OrientationPrefValue.from(context);
        // The converted string may be null. SharedPreferences treats putString with null like
        // remove, so the key is cleared.
        String str = values.orientationToStringOrNull(orientation);
        mPref.edit()
                .putString(PREF_KEY_PLAYER_ORIENTATION, str)
                .apply();
    }

    public ActivityOrientationFree.Orientation getOrientation() {
        String str = mPref.getString(PREF_KEY_PLAYER_ORIENTATION, null);
        OrientationPrefValue values = OrientationPrefValue.from(context);
        ActivityOrientationFree.Orientation orientation = values.stringToOrientationOrNull(str);
        if (orientation != null) {
            return orientation;
        }
        // Fallback path. If the resource string also fails to convert, null is returned.
        String def = context.getString(R.string.playerPref_orientationDefault);
        orientation = values.stringToOrientationOrNull(def);
        return orientation;
    }
}
