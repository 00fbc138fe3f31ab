package com.galratix.app.connection.core;

import com.android.volley.Response;

/**
 * apiのレスポンスと、apiのエラー(DmmApiError)を受け取るリスナー。
 */
public interface DmmListener<T> extends Response.Listener<T> {
    /**
     * apiのエラーレスポンスを処理する。
     *
     * @param error 発生したエラー
     */
    void onErrorResponse(DmmApiError error);
}
