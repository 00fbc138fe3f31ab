/*
 * Null-tolerant emptiness checks for strings.
 */
package com.galratix.lib.auth.util;

/**
 * 文字列のユーティリティ
 */
public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * nullまたは空文字の場合true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * nullまたは空文字・空白のみの場合true
	 */
	public static boolean isBlank(String str) {
		// trim() drops characters up to U+0020, so " \t" counts as blank but "a " does not.
		return str == null || str.trim().length() == 0;
	}
}
