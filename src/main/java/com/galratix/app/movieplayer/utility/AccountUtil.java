/*
 * Keeps one exploit id in preferences under a fixed key. The put and remove methods set and clear
 * that value, and isEqualExploitId later tells whether a given id matches it.
 */
package com.galratix.app.movieplayer.utility;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dmm.com.androidlib.util.PreferencesUtil;

public class AccountUtil {

    private static final String PREF_KEY_PREV_EXPLOIT_ID = "pref_key_prev_exploit_id";

    private AccountUtil() {

    }

    public static void putExploitIdToPref(@NonNull final Context context, @NonNull final String exploitId) {
        PreferencesUtil.putString(context, PREF_KEY_PREV_EXPLOIT_ID, exploitId);
    }

    public static void removeExploitIdToPref(@NonNull final Context context) {
        PreferencesUtil.remove(context, PREF_KEY_PREV_EXPLOIT_ID);
    }

    public static boolean isEqualExploitId(@NonNull final Context context, @NonNull final String compareExploitId) {
        // The read falls back to a default when nothing is stored. A null on either side makes the
        // result false instead of throwing.
        final String prev = PreferencesUtil.getString(context, PREF_KEY_PREV_EXPLOIT_ID, "");

        if (compareExploitId == null || prev == null) {
            return false;
        }

        return compareExploitId.equals(prev);
    }
}
