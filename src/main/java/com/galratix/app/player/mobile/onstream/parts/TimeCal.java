/*
 * Static logging helper whose only state is the time of the last call.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.os.SystemClock;
import android.util.Log;

/**
 * 処理時間計測用ログ.
 * 呼び出しごとに、前回の呼び出しからの経過時間をメッセージと共に出力する.
 */
public final class TimeCal {

    private static final String TAG = "@@@TimeCal";

    private static long sLastTime = 0L;

    private TimeCal() {
    }

    /**
     * 前回の呼び出しからの経過ミリ秒とメッセージを出力する.
     * @param message メッセージ
     */
    public static synchronized void printTime(String message) {
        final long now = SystemClock.uptimeMillis();
        // The first call logs +0ms because sLastTime starts at 0. For example, calls at uptime
        // 5000 and 5230 log +0ms and then +230ms.
        final long elapsed = sLastTime == 0L ? 0L : now - sLastTime;
        sLastTime = now;
        Log.v(TAG, message + " (+" + elapsed + "ms)");
    }
}
