/*
 * Builds a numeric error code string from a base code followed by a BaseError's base code and
 * code.
 */
package com.galratix.app.movieplayer.utility;

import androidx.annotation.NonNull;

import com.galratix.app.movieplayer.define.BaseError;

import java.util.Locale;

/**
 * エラーコードに関するユーティリティクラス。
 */
public class ErrorCodeUtil {

    /**
     * privateコンストラクタ。
     */
    private ErrorCodeUtil() {
    }

    /**
     * エラーコードを取得する。
     *
     * @param baseErrorCode ベースエラーコード
     * @param error     エラー内容
     * @return エラーコード
     */
    public static String getCode(int baseErrorCode, @NonNull BaseError error) {
        // Each of the three parts is zero-padded to at least two digits: 5, 1 and 12 give
        // "050112". A part of 100 or more widens the string instead of being cut.
        return String.format(Locale.getDefault(),
                "%02d%02d%02d", baseErrorCode, error.getBaseCode(), error.getCode());
    }
}
