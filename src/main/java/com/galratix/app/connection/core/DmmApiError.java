/*
 * Holds an API error code and an optional URL as a Volley error, with a message text built from
 * the code alone.
 */
package com.galratix.app.connection.core;

import com.android.volley.VolleyError;

/**
 * apiが event=false で返したエラー。エラーコードと、ログインの場合はその URL を持つ。
 */
public class DmmApiError extends VolleyError {

    private final int errorCode;
    private final String url;

    public DmmApiError(int errorCode) {
        // Delegates with a null url, so getUrl returns null for this form.
        this(errorCode, null);
    }

    public DmmApiError(int errorCode, String url) {
        super("エラーが発生しました。(エラーコード：" + errorCode + ")");
        this.errorCode = errorCode;
        this.url = url;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getUrl() {
        return url;
    }
}
