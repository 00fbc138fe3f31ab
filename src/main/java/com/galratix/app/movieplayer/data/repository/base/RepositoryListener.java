package com.galratix.app.movieplayer.data.repository.base;

/**
 * 非同期処理時のイベントを伝える「リスナー」です。
 *
 */

public interface RepositoryListener<T> {

    /**
     * エラー処理時の通知です。
     *
     * @param error エラー時に発生した内容
     */
    void onError(Object error);

    /**
     * 正常に処理できた際の通知です。
     *
     * @param result 成功時の結果
     */
    void onSuccess(T result);

}
