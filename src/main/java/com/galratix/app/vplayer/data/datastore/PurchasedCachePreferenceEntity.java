/*
 * Static helpers that keep purchased-content caching state in the app's default SharedPreferences:
 * a status stored as its int code, the latest fetch date as a string, and a member id. Every write
 * uses apply, so later reads see the value at once while the disk write happens in the background.
 * clear resets the status and the date but leaves the member id.
 */
package com.galratix.app.vplayer.data.datastore;

import android.content.Context;
import android.preference.PreferenceManager;

public class PurchasedCachePreferenceEntity {

    /**
     * Private, so the class is used only through its static methods.
     */
    private PurchasedCachePreferenceEntity() {
    }

    /**
     * Preference keys; renaming one leaves values already saved under the old key unreadable.
     */
    public final static String PURCHASED_CACHING_STATUS = "purchasedCachingStatus";
    public final static String LATEST_FETCHING_DATE = "latestFetchDate";
    public final static String CACHING_MEMBER_ID = "cachingMemberId";

    public static void putStatus(final Context context, final PurchasedCachingStatus status) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PURCHASED_CACHING_STATUS, status.getInt())
                .apply();
    }

    /**
     * A missing key yields 0, which maps to NONE; any stored code that matches no status also maps
     * to NONE.
     */
    public static PurchasedCachingStatus getStatus(final Context context) {
        return PurchasedCachingStatus.getPurchasedStatus(
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getInt(PURCHASED_CACHING_STATUS, 0));
    }

    public static void putLatestFetchDate(final Context context, final String date) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(LATEST_FETCHING_DATE, date)
                .apply();
    }

    /**
     * Returns null when no date was ever stored, whereas getMemberId returns an empty string in
     * that case.
     */
    public static String getLatestFetchDate(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(LATEST_FETCHING_DATE, null);
    }

    public static void putMemberId(final Context context, final String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(CACHING_MEMBER_ID, id)
                .apply();
    }

    public static String getMemberId(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(CACHING_MEMBER_ID, "");
    }

    /**
     * Uses two separate editors, each applied on its own. CACHING_MEMBER_ID is not removed, so
     * getMemberId still returns the old id afterwards.
     */
    public static void clear(final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PURCHASED_CACHING_STATUS)
                .apply();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(LATEST_FETCHING_DATE)
                .apply();
    }
}
