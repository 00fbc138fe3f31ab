/*
 * Integer parsing that returns a fallback instead of throwing.
 */
package com.galratix.app.vplayer.utility;

/**
 * 数値変換。
 */
public final class IntegerUtil {

    private IntegerUtil() {
    }

    /**
     * 10進の整数として読む。null や数値でない文字列は defaultValue。
     */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2", "" or a value
            // outside int range gives defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
