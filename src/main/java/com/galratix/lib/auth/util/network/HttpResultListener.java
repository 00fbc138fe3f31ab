package com.galratix.lib.auth.util.network;

/**
 * HTTP通信の結果を受け取るリスナー
 *
 * @param <T> パース後のAPIレスポンス
 */
public interface HttpResultListener<T> {

    /**
     * 通信開始
     */
    void startLoading();

    /**
     * 通信成功（結果コードが正常）
     */
    void onSuccess(T result);

    /**
     * 通信失敗・APIエラー
     */
    void onFailed(HttpError error);

    /**
     * 通信キャンセル
     */
    void onCanceled();
}
