/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The registry serves
 * that AAR, but its getInstance() needs a FirebaseApp made from the project's google-services
 * values, which this project does not have, and it reports to Google's servers. This stand-in
 * writes the breadcrumbs and the non-fatal exceptions that the app records to logcat under the tag
 * "FirebaseCrashlytics", each exception with the custom keys set so far; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new HashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal " + customKeys, throwable);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
