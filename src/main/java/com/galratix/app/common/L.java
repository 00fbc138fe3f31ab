/*
 * Writes debug and warning messages to Logcat under one fixed tag, so the app's logs can be
 * filtered together.
 */
package com.galratix.app.common;

import android.util.Log;

/**
 * ログ出力
 */
public final class L {

    private static final String TAG = "DMM";

    private L() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
