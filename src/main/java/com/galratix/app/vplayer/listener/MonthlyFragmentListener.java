/*
 * Pair of no-argument callbacks that separate an error outcome from a successful response.
 */
package com.galratix.app.vplayer.listener;

public interface MonthlyFragmentListener {
    /**
     * AsyncTaskLoaderエラーコールバック
     */
    void onError();

    /**
     * AsyncTaskLoaderレスポンスコールバック
     */
    void onResponse();
}
