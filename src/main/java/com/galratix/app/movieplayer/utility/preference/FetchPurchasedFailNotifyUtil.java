/*
 * Records in a private preferences file whether a failure to fetch the purchased list should be
 * announced next time, and shows that announcement as a toast whose text depends on the Cause.
 */
package com.galratix.app.movieplayer.utility.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.galratix.app.digital.purchased.R;
import com.galratix.app.util.ToastUtil;

/**
 * 全ての購入済み情報一覧を取得する際の画面表示
 */
public class FetchPurchasedFailNotifyUtil {
    /**
     * Preference鍵
     */
    private static final String PREF_FILE_FETCH_PURCHASED_FAIL = "FetchPurchasedFail";
    private static final String PREF_KEY_NOTIFY_FAILURE = "notify_failure";

    public static void setNotifyFailureNextTime(Context context, boolean isNeedNotify) {
        SharedPreferences pref = context.getSharedPreferences(
                PREF_FILE_FETCH_PURCHASED_FAIL,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // apply writes to disk in the background, but isNeedToNotifyFailure sees the new value in
        // memory at once.
        edit.putBoolean(PREF_KEY_NOTIFY_FAILURE, isNeedNotify);
        edit.apply();
    }

    public static boolean isNeedToNotifyFailure(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                PREF_FILE_FETCH_PURCHASED_FAIL,
                Context.MODE_PRIVATE);
        // Defaults to false when nothing has been stored.
        return pref.getBoolean(PREF_KEY_NOTIFY_FAILURE, false);
    }

    public static void notifyFailure(Context context, Cause cause) {
        new ToastUtil(context).showToast(cause.message);
    }

    public enum Cause {
        DEFAULT(R.string.fetch_all_purchased_failed_message),
        OFFLINE(R.string.fetch_all_purchased_offline_message);

        /**
         * A string resource id, passed as is to ToastUtil.showToast.
         */
        public final int message;

        Cause(final int message) {
            this.message = message;
        }
    }
}
