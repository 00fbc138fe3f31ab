/*
 * Reads and writes three values of the purchased-item cache through static PreferencesUtil calls:
 * the caching status as its int id, the latest fetch date as a raw string, and the migration
 * status as its enum constant name.
 */
package com.galratix.app.movieplayer.data.room.purchased;

import android.content.Context;

import app.dmm.com.androidlib.util.PreferencesUtil;

public class PurchasedCachePreferenceEntity {

    private static final String PURCHASED_CACHING_STATUS = "purchasedCachingStatus";
    private static final String LATEST_FETCHING_DATE = "latestFetchDate";
    private static final String PURCHASED_CACHE_MIGRATION_STATUS = "purchasedCacheMigrationStatus";

    private PurchasedCachePreferenceEntity() {}

    /**
     * データの保存
     *
     * @param context Context
     * @param status キャッシュステータス
     */
    public static void putStatus(Context context, PurchasedCachingStatus status) {
        PreferencesUtil.putInt(context, PURCHASED_CACHING_STATUS, status.getInt());
    }

    /**
     * データの取得
     * @param context Context
     * @return ステータス
     */
    public static PurchasedCachingStatus getStatus(Context context) {
        // A missing key falls back to NONE's id, and a stored int that matches no constant also
        // comes back as NONE through getPurchasedStatus.
        return PurchasedCachingStatus.getPurchasedStatus(
                PreferencesUtil.getInt(context, PURCHASED_CACHING_STATUS, PurchasedCachingStatus.NONE.getInt()));
    }

    /**
     * データの保存
     *
     * @param context Context
     * @param date 最終更新日時
     */
    public static void putLatestFetchDate(Context context, String date) {
        PreferencesUtil.putString(context, LATEST_FETCHING_DATE, date);
    }

    /**
     * データの取得
     *
     * @param context Context
     * @return 最終更新日時
     */
    public static String getLatestFetchDate(Context context) {
        // Returns null when no date has been stored, or after clear.
        return PreferencesUtil.getString(context, LATEST_FETCHING_DATE, null);
    }

    /**
     * 全データの削除
     *
     * @param context Context
     */
    public static void clear(Context context) {
        // The migration status key is not removed, so a cleared cache still keeps its migration
        // state.
        PreferencesUtil.remove(context, PURCHASED_CACHING_STATUS);
        PreferencesUtil.remove(context, LATEST_FETCHING_DATE);
    }

    /**
     * 購入済みキャッシュのマイグレーションステータスの取得
     */
    public static PurchasedCacheMigrationStatus getMigrationStatus(Context context) {
        String migrationStatus = PreferencesUtil.getString(context, PURCHASED_CACHE_MIGRATION_STATUS, null);
        // 存在しない場合はNOT_YET
        if (migrationStatus == null) {
            return PurchasedCacheMigrationStatus.NOT_YET;
        } else {
            // valueOf throws IllegalArgumentException for a stored name that matches no constant.
            // Renaming PurchasedCacheMigrationStatus values therefore breaks reading what
            // putMigrationStatus saved earlier.
            return PurchasedCacheMigrationStatus.valueOf(migrationStatus);
        }
    }

    /**
     * 購入済みキャッシュのマイグレーションステータスの保存
     */
    public static void putMigrationStatus(Context context, PurchasedCacheMigrationStatus status) {
        PreferencesUtil.putString(context, PURCHASED_CACHE_MIGRATION_STATUS, status.name());
    }
}
