package com.galratix.app.movieplayer.util;

import android.util.Log;

/**
 * ログ出力に関するUtilityクラス
 *
 */
public class LogUtil {

    /**
     * アプリ使用タグ
     */
    private static final String TAG = "DMMPlayer";

    /**
     * android.util.Logのextend
     */
    public static final boolean DEBUG_VERBOSE
        = Log.isLoggable(TAG, Log.VERBOSE) && Boolean.FALSE;

    /**
     * android.util.Logのextend
     */
    private static final boolean DEBUG_DEBUG
        = Log.isLoggable(TAG, Log.DEBUG) && Boolean.FALSE;

    /**
     * android.util.Log.v()実施
     *
     * @param tag メッセージのタグ
     * @param msg メッセージ内容
     */
    public static void V(final String tag, final String msg) {
        // Both debug flags are always false because of "&& Boolean.FALSE", so V and D never write
        // anything, whatever isLoggable returns.
        if (DEBUG_VERBOSE) {
            V(TAG, tag, msg);
        }
    }

    /**
     * android.util.Log.v()実施
     *
     * @param appTag アプリケーションタグ
     * @param tag    メッセージのタグ
     * @param msg    メッセージ内容
     */
    public static void V(final String appTag,
                                  final String tag, final String msg) {
        // The check is repeated because this overload can be called directly.
        if (DEBUG_VERBOSE) {
            Log.v(appTag, '[' + tag + "] " + msg);
        }
    }

    /**
     * android.util.Log.d()実施
     *
     * @param tag メッセージのタグ
     * @param msg メッセージ内容
     */
    public static void D(final String tag, final String msg) {
        if (DEBUG_DEBUG) {
            D(TAG, tag, msg);
        }
    }

    /**
     * android.util.Log.d()実施
     *
     * @param appTag アプリケーションタグ
     * @param tag    メッセージのタグ
     * @param msg    メッセージ内容
     */
    public static void D(final String appTag,
                                final String tag, final String msg) {
        if (DEBUG_DEBUG) {
            Log.d(appTag, '[' + tag + "] " + msg);
        }
    }

    /**
     * android.util.Log.i()実施
     *
     * @param tag メッセージのタグ
     * @param msg メッセージ内容
     */
    public static void I(final String tag, final String msg) {
        // Unlike V and D, I, W and E always log. The two-argument forms use the tag "DMMPlayer".
        I(TAG, tag, msg);
    }

    /**
     * android.util.Log.i()実施
     *
     * @param appTag アプリケーションタグ
     * @param tag    メッセージのタグ
     * @param msg    メッセージ内容
     */
    public static void I(final String appTag,
                               final String tag, final String msg) {
        // Example: I("Foo", "bar") logs "[Foo] bar" under "DMMPlayer".
        Log.i(appTag, '[' + tag + "] " + msg);
    }

    /**
     * android.util.Log.w()実施
     *
     * @param tag メッセージのタグ
     * @param msg メッセージ内容
     */
    public static void W(final String tag, final String msg) {
        W(TAG, tag, msg);
    }

    /**
     * android.util.Log.w()実施
     *
     * @param appTag アプリケーションタグ
     * @param tag    メッセージのタグ
     * @param msg    メッセージ内容
     */
    public static void W(final String appTag,
                                  final String tag, final String msg) {
        Log.w(appTag, '[' + tag + "] " + msg);
    }

    /**
     * android.util.Log.e()実施
     *
     * @param tag メッセージのタグ
     * @param msg メッセージ内容
     */
    public static void E(final String tag, final String msg) {
        E(TAG, tag, msg);
    }

    /**
     * android.util.Log.e()実施
     *
     * @param appTag アプリケーションタグ
     * @param tag    メッセージのタグ
     * @param msg    メッセージ内容
     */
    public static void E(final String appTag,
                                final String tag, final String msg) {
        Log.e(appTag, '[' + tag + "] " + msg);
    }
}
