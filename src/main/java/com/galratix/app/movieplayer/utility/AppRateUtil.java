/*
 * Decides when to show the app rating dialog by combining remote config values with counters, a
 * flag and a timestamp kept in preferences. showDialog asks canShowDialog, which needs a
 * successful remote config fetch, no never-show flag, the yearly show limit not yet reached,
 * enough days since the stored timestamp, and more launches than the configured count. When all
 * pass, it adds the dialog and raises the total-show counter. stepUp, setCurrentDate,
 * setAvailability and sendEvent are the public ways to update the counters, timestamp and flag and
 * to log an action.
 */
package com.galratix.app.movieplayer.utility;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dmm.com.androidlib.util.PreferencesUtil;

import com.galratix.app.common.R;
import com.galratix.app.movieplayer.fragment.AppRateDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

import java.util.Date;

public final class AppRateUtil {

    /**
     * 過去365日分のカウントを保持するのに使用
     */
    private static final int PERIOD_OF_ONE_YEAR = 365;

    //FirebaseRemoteConfig用のkey
    private static final String RATE_REMIND_INTERVAL_DAY = "RateRemindIntervalDay";
    /**
     * Remote config keys for the yearly show limit and for the launch count that must be passed.
     */
    private static final String RATE_LIMIT_SHOW_DIALOG = "RateLimitShowDialog";
    private static final String RATE_LAUNCH_TIME = "RateLaunchTimes";

    //PreferenceUtil用のkey
    public static final String PREF_KEY_TOTAL_TIMES_PUSH_LATER = "totalTimesPushLater";
    public static final String PREF_KEY_TIMES_SHOW_DIALOG_WITHIN_YEAR = "timesShowDialogWithinYear";
    private static final String PREF_KEY_LAUNCH_TIMES = "launchTimes";
    private static final String PREF_KEY_NEVER_SHOW_DIALOG = "neverShowDialog";
    private static final String PREF_KEY_REMIND_INTERVAL = "remindInterval";
    private static final String PREF_KEY_TOTAL_TIMES_SHOW_DIALOG = "totalTimesShowDialog";

    private AppRateUtil() {
    }

    /**
     * A counter that is not stored reads as 0.
     */
    private static int getCountFrom(final Context context, final String key) {
        return PreferencesUtil.getInt(context, key, 0);
    }

    private static boolean isOverLimit(final Context context) {
        final int times = getCountFrom(context, PREF_KEY_TIMES_SHOW_DIALOG_WITHIN_YEAR);
        final int limit = (int) FirebaseRemoteConfig.getInstance().getLong(RATE_LIMIT_SHOW_DIALOG);
        // Once the yearly count reaches the remote limit, the counter is reset to 0 if at least
        // 365 days have passed since the stored timestamp. For example, with limit 3, count 3 and
        // a last stamp 400 days ago, the count is reset and the dialog is allowed, while a stamp
        // 200 days ago blocks it. Because this writes to preferences, the check has a side effect
        // even when a later condition fails.
        if (times >= limit) {
            if (!shouldWait(context, PERIOD_OF_ONE_YEAR)) {
                PreferencesUtil.putInt(context, PREF_KEY_TIMES_SHOW_DIALOG_WITHIN_YEAR, 0);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private static boolean hasLaunchCountExceeded(final Context context) {
        final int launchCount = getCountFrom(context, PREF_KEY_LAUNCH_TIMES);
        final long limit = FirebaseRemoteConfig.getInstance().getLong(RATE_LAUNCH_TIME);
        // The comparison is strict, so with a limit of 5 the sixth counted launch is the first
        // that passes.
        return launchCount > limit;
    }

    /**
     * 最後に評価ダイアログを表示した時から、
     * 引数で指定された日数を経過しているか否かを調べる
     * 経過している場合：false
     * 経過していない場合：true
     * @param context Context
     * @param period 期間
     * @return flag
     */
    private static boolean shouldWait(final Context context, final int period) {
        // Counts whole days since the stored timestamp, truncated by integer division, so 47 hours
        // counts as 1 day. A result of true means fewer than period days have passed. With no
        // timestamp stored, the default 0 makes the difference the full time since the epoch, so
        // the wait is normally over.
        final long remindIntervalDay = PreferencesUtil.getLong(context, PREF_KEY_REMIND_INTERVAL, 0);
        final Date date = new Date();
        final long diff = date.getTime() - remindIntervalDay;
        final long days = diff / (1000 * 60 * 60 * 24);//1日のミリ秒
        return days < period;
    }

    private static boolean isAvailability(final Context context) {
        // Returns the never-show flag that setAvailability sets, and true means the dialog must
        // not appear.
        return PreferencesUtil.getBoolean(context, PREF_KEY_NEVER_SHOW_DIALOG, false);
    }

    private static boolean isSuccessToFetch() {
        final FirebaseRemoteConfigInfo info = FirebaseRemoteConfig.getInstance().getInfo();
        return info.getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS;
    }

    private static boolean canShowDialog(final Context context) {
        // The conditions are checked left to right and stop at the first one that fails, so the
        // reset inside isOverLimit only runs after the fetch and flag checks pass.
        final int period = (int) FirebaseRemoteConfig.getInstance().getLong(RATE_REMIND_INTERVAL_DAY);
        return isSuccessToFetch()
                && !isAvailability(context)
                && !isOverLimit(context)
                && !shouldWait(context, period)
                && hasLaunchCountExceeded(context);
    }

    public static void showDialog(final Context context
            , final FragmentManager fragmentManager
            , final String tag) {
        // An existing fragment with the same tag means the dialog is already present, so nothing
        // is added.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        if (canShowDialog(context)) {
            final AppRateDialogFragment dialog = AppRateDialogFragment.newInstance();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, tag);
            // commitNow applies the add synchronously, so a call made right after this one finds
            // the tag and returns early.
            transaction.commitNow();

            //表示した回数を保持
            stepUp(context, PREF_KEY_TOTAL_TIMES_SHOW_DIALOG);
        }
    }

    public static void stepUp(final Context context, final String key) {
        int value = getCountFrom(context, key);
        value++;
        PreferencesUtil.putInt(context, key, value);
    }

    public static void setCurrentDate(final Context context) {
        final Date date = new Date();
        PreferencesUtil.putLong(context, PREF_KEY_REMIND_INTERVAL, date.getTime());
    }

    public static void sendEvent(final Context context, final String label) {
        // The logged count is the lifetime total of dialog shows, sent together with the label the
        // caller supplies.
        final int showTime = getCountFrom(context, PREF_KEY_TOTAL_TIMES_SHOW_DIALOG);
        final Bundle bundle = new Bundle(2);
        bundle.putString(context.getString(R.string.analytics_rate_action_key), label);
        bundle.putLong(context.getString(R.string.analytics_rate_time_key), (long) showTime);
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(context.getString(R.string.analytics_rate_dialog_event), bundle);
    }

    public static void setAvailability(final Context context) {
        PreferencesUtil.putBoolean(context, PREF_KEY_NEVER_SHOW_DIALOG, true);
    }

}
