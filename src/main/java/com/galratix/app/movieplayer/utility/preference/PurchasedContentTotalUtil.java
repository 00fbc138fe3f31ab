/*
 * Saves and reads the purchased-content total as an int preference under one key.
 */
package com.galratix.app.movieplayer.utility.preference;

import android.content.Context;

import app.dmm.com.androidlib.util.PreferencesUtil;

/**
 * 購入済みの合計件数を保持する.
 */
public class PurchasedContentTotalUtil {
    public static int DEFAULT_VALUE = -1;

    /**
     * Preference鍵
     */
    private static final String PREF_KEY_PURCHASED_CONTENT_TOTAL = "purchased_content_total";

    public static void setPrefFilePurchasedContentTotal(Context context, final int total) {
        PreferencesUtil.putInt(context, PREF_KEY_PURCHASED_CONTENT_TOTAL, total);
    }

    public static int getPrefFilePurchasedContentTotal(Context context) {
        // DEFAULT_VALUE, -1, is the fallback passed here for when no total has been stored, which
        // lets callers tell it apart from a real count of zero.
        return PreferencesUtil.getInt(context, PREF_KEY_PURCHASED_CONTENT_TOTAL, DEFAULT_VALUE);
    }
}
