/*
 * Stand-in for Firebase Performance's Trace: it measures the time between start() and stop() and
 * keeps its attributes, and writes the finished trace to logcat; nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startedAt = -1;
    private long durationMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
        durationMs = -1;
    }

    public void stop() {
        if (startedAt < 0) {
            return;
        }
        durationMs = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        Log.d(TAG, name + " " + durationMs + "ms " + attributes);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

}
