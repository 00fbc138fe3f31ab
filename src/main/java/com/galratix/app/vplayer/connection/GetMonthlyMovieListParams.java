/*
 * Builds a parameter map for GetMonthlyMovieListConnection that selects content by ID list. It
 * also sets the app-store flag, the adult flag and the site value.
 */
package com.galratix.app.vplayer.connection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetMonthlyMovieListParams {

    private GetMonthlyMovieListParams() {
    }

    /**
     * contentIds goes into the map as the List object itself, so a null or empty list is stored as
     * given.
     */
    public static Map<String, Object> getProxyParameterWithContentIds(List<String> contentIds, boolean isAdult) {
        // パラメータを作成
        Map<String, Object> params = new HashMap<String, Object>();

        // select_content_ids:取得対象のコンテンツID
        params.put(GetMonthlyMovieListConnection.API_KEY_SELECT_CONTENT_IDS, contentIds);
        // Androidアプリストアフラグ
        params.put(GetMonthlyMovieListConnection.API_KEY_ANDROID_APP_STORE_FLAG, new Boolean(true));
        // アダルト
        if (isAdult) {
            // adult_flag is always present, as Boolean true or false, matching isAdult.
            params.put(GetMonthlyMovieListConnection.API_KEY_ADULT_FLAG, new Boolean(true));
        } else {
            params.put(GetMonthlyMovieListConnection.API_KEY_ADULT_FLAG, new Boolean(false));
        }
        // サイト
        params.put(GetMonthlyMovieListConnection.API_KEY_SITE,"android");

        // site is the literal "android", and the app-store flag is always true.
        return params;
    }
}
