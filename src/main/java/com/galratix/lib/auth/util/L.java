/*
 * Thin wrappers over android.util.Log: the one-argument forms log under the fixed "Auth" tag, the
 * two-argument forms under the caller's tag, and one overload formats an HttpError.
 */
package com.galratix.lib.auth.util;

import android.util.Log;

import com.galratix.lib.auth.util.network.HttpError;

/**
 * 認証ライブラリのログ出力
 */
public final class L {

	private static final String TAG = "Auth";

	private L() {
	}

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void w(String tag, String message) {
		Log.w(tag, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	/**
	 * 通信エラーの内容を出力する
	 */
	public static void e(String tag, HttpError error) {
		// Puts all four error fields on one line, so a single log entry holds the whole failure.
		Log.e(tag, String.format("errorCode=%d, httpStatusCode=%d, apiError=%s, message=%s",
				error.getErrorCode(), error.getHttpStatusCode(), error.getApiError(), error.getMessage()));
	}
}
