/*
 * Stores the purchased-list layout, NORMAL_LIST or GRID_LIST, as an int preference. A second key
 * holds a snapshot, so a caller can switch layouts for a while and later put the earlier one back:
 * saveCurrentViewType copies the current value into the snapshot, and restorePrevViewType copies
 * it back.
 */
package com.galratix.app.movieplayer.utility.preference;

import android.content.Context;

import app.dmm.com.androidlib.util.PreferencesUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 購入済み一覧画面の表示方法の切り替えを保持しておくUtilClass
 */
public class PurchasedViewSwitcherUtil {
    /**
     * Preference鍵
     * 購入済み一覧の表示方法
     */
    private static final String PREF_KEY_PURCHASED_VIEW_SWITCHER = "pref_key_purchased_view_switcher";
    /**
     * Preference鍵
     * 前回の購入済み一覧の表示方法
     */
    private static final String PREF_KEY_PREV_PURCHASED_VIEW_SWITCHER = "pref_key_prev_purchased_view_switcher";

    /**
     * viewType
     * 通常のリスト
     */
    public static final int NORMAL_LIST = 0;

    /**
     * viewType
     * グリッドビュー
     */
    public static final int GRID_LIST = 1;

    private PurchasedViewSwitcherUtil() {
        // Throwing blocks instantiation even through reflection; every member is static.
        throw new IllegalStateException("Utility class.");
    }

    public static int getViewType(Context context) {
        return PreferencesUtil.getInt(context, PREF_KEY_PURCHASED_VIEW_SWITCHER, NORMAL_LIST);
    }

    public static void setViewType(Context context, @PurchasedViewType int viewType) {
        PreferencesUtil.putInt(context, PREF_KEY_PURCHASED_VIEW_SWITCHER, viewType);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchasedViewType {
    }

    public static void saveCurrentViewType(Context context) {
        final int currentViewType = getViewType(context);
        PreferencesUtil.putInt(context, PREF_KEY_PREV_PURCHASED_VIEW_SWITCHER, currentViewType);
    }

    public static void restorePrevViewType(Context context) {
        // If saveCurrentViewType was never called, this sets NORMAL_LIST rather than leaving the
        // current value alone.
        final int prevViewType = PreferencesUtil.getInt(context, PREF_KEY_PREV_PURCHASED_VIEW_SWITCHER, NORMAL_LIST);
        PreferencesUtil.putInt(context, PREF_KEY_PURCHASED_VIEW_SWITCHER, prevViewType);
    }
}
