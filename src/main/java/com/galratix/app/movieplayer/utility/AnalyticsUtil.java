/*
 * Wraps Firebase Analytics so callers can log events with a Context and plain values. Each method
 * fills a Bundle, gets the FirebaseAnalytics instance for the context and calls logEvent. Screen
 * and refresh events take their event and parameter names from string resources. The two
 * sendLogEvent overloads pass on the caller's event name as given.
 */
package com.galratix.app.movieplayer.utility;

import android.content.Context;
import android.os.Bundle;

import com.galratix.app.common.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

public class AnalyticsUtil {

    private AnalyticsUtil() {
    }

    public static void sendScreenEvent(Context context, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.analytics_screen_name_key), screenName);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(context.getString(R.string.analytics_view_event), bundle);
    }

    public static void sendRefreshEvent(Class<?> cls, Context context, boolean isReload) {

        Bundle refreshBundle = new Bundle();
        if (isReload) {
            // Records which class triggered the refresh, under a key chosen by mode. For a class
            // named ListFragment, a reload logs "ListFragment/reload" under the reload key, and
            // otherwise "ListFragment/pull-to-refresh" is logged under the pull-to-refresh key.
            String reload = cls.getSimpleName() + "/reload";
            refreshBundle.putString(context.getString(R.string.analytics_reload_key), reload);
        } else {
            String pullToRefresh = cls.getSimpleName() + "/pull-to-refresh";
            refreshBundle.putString(context.getString(R.string.analytics_pull_to_refresh_key), pullToRefresh);
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(context.getString(R.string.analytics_refresh_event), refreshBundle);
    }

    public static void sendLogEvent(Context context, String eventName, List<Map.Entry<String, String>> mapList) {
        Bundle bundle = new Bundle();
        // Each entry becomes one string parameter, and when two entries share a key the later
        // value replaces the earlier one in the Bundle. A null list throws NullPointerException.
        for(Map.Entry<String, String> entry: mapList) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(eventName, bundle);
    }

    public static void sendLogEvent(Context context, String eventName, Bundle bundle) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(eventName, bundle);
    }
}
