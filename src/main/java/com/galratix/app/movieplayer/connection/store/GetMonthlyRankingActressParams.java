/*
 * Builds the request map for GetMonthlyRankingActressConnection from that class's public
 * constants, so callers supply only the term and the shop name.
 */
package com.galratix.app.movieplayer.connection.store;

import java.util.HashMap;
import java.util.Map;

/**
 * 人気女優ランキング情報接続パラメータ作成.<br></br>
 *
 */
public class GetMonthlyRankingActressParams {

    /**
     * 女優ランキングパラメータを作成して取得する.<br></br>
     *
     * @param term ランキング種類
     * @param shopName ショップ名を表す文字列。
     * @return リクエストパラメータを表すMap
     */
    public static Map<String, Object> getMonthlyRankingActressParams(final String term, final String shopName) {
        // yearは値なしでセットする
        Map<String, Object> params = new HashMap<String, Object>();

        // Page is the preset string "1", not an integer.
        params.put(GetMonthlyRankingActressConnection.API_KEY_PAGE,
                GetMonthlyRankingActressConnection.PARAM_KEY_PAGE);
        params.put(GetMonthlyRankingActressConnection.API_KEY_TERM, term);
        // HashMap accepts a null value, so the year key is present in the map but maps to null.
        params.put(GetMonthlyRankingActressConnection.API_KEY_YEAR, null);
        params.put(GetMonthlyRankingActressConnection.API_KEY_SHOP_NAME,
                shopName);
        // page_limit "10" and max_page "1" also come from the connection's constants.
        params.put(GetMonthlyRankingActressConnection.API_KEY_PAGE_LIMIT,
                GetMonthlyRankingActressConnection.PARAM_PAGE_LIMIT);
        params.put(GetMonthlyRankingActressConnection.API_KEY_MAX_PAGE,
                GetMonthlyRankingActressConnection.PARAM_MAX_PAGE);

        // A fresh HashMap is built on each call, so a caller may change the returned map without
        // affecting later calls.
        return params;
    }
}
