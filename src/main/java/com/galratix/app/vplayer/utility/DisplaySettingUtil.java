/*
 * Stores the chosen startup screen in default shared preferences as the enum's name and keeps the
 * last value read or written in a static cache, so later reads skip the preference lookup. Missing
 * input or an unreadable value falls back to DOWNLOADED_SCREEN. Also converts dp to pixels.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class DisplaySettingUtil {

    public enum STARTUP_SCREEN_TYPE {
        FREE_MOVIE_SCREEN,
        STORE_SCREEN,
        PURCHASED_SCREEN,
        DOWNLOADED_SCREEN,
        MONTHLY_SCREEN,
    }

    private static final String STARTUP_SCREEN_TYPE_PREFERENCE_KEY = "DisplaySettingUtil.STARTUP_SCREEN_TYPE_PREFERENCE_KEY";

    /**
     * Stays null until a stored value parses or a value is set; a fallback result is never cached,
     * so reads keep consulting preferences until then.
     */
    private static STARTUP_SCREEN_TYPE mStartupScreenType = null;

    private DisplaySettingUtil() {

    }

    public static STARTUP_SCREEN_TYPE getStartupScreenType(Context context) {
        // nullチェック
        if (context == null) {
            return STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN;
        }

        if (mStartupScreenType != null) {
            return mStartupScreenType;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // nullチェック
        if (preferences == null) {
            return STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN;
        }

        String value = preferences.getString(STARTUP_SCREEN_TYPE_PREFERENCE_KEY, "");
        // nullチェック
        if (value == null) {
            return STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN;
        }

        // With the key absent the stored string is empty, valueOf throws, and DOWNLOADED_SCREEN is
        // returned without being cached.
        try {
            mStartupScreenType = STARTUP_SCREEN_TYPE.valueOf(value);
        } catch (Exception e) {
            return STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN;
        }

        return mStartupScreenType;
    }

    public static void setStartupScreenType(Context context, STARTUP_SCREEN_TYPE value) {
        // nullチェック
        if (context == null) {
            return;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // nullチェック
        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // nullチェック
        if (editor == null) {
            return;
        }

        // An enum's toString here is its name, which valueOf reads back; the cache is updated only
        // after commit has written the value.
        editor.putString(STARTUP_SCREEN_TYPE_PREFERENCE_KEY, value.toString());
        editor.commit();
        mStartupScreenType = value;
    }


    public static int DPtoPX(Context context, float DP) {


        float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (int) (DP * scale);
    }
}
