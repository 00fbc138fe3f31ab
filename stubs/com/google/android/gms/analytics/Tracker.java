/*
 * Stand-in for Google Analytics v4's Tracker (play-services-analytics, not served here). It keeps
 * the screen name set on it, as the real tracker does for later hits, and writes each hit with
 * that screen name to logcat; nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.i(GoogleAnalytics.TAG, "hit " + all);
    }
}
