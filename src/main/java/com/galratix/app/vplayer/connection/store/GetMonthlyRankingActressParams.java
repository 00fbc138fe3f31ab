/*
 * Builds the parameter map for a GetMonthlyRankingActressConnection from two caller values plus
 * that class's fixed constants.
 */
package com.galratix.app.vplayer.connection.store;

import java.util.HashMap;
import java.util.Map;

public class GetMonthlyRankingActressParams {

    public static Map<String, Object> getMonthlyRankingActressParams(String navi1, String shopName) {
        Map<String, Object> param = new HashMap<>();

        param.put(GetMonthlyRankingActressConnection.API_KEY_PAGE, GetMonthlyRankingActressConnection.PARAM_KEY_PAGE);
        param.put(GetMonthlyRankingActressConnection.API_KEY_TERM, navi1);
        // year gets a null value, which HashMap allows, so the key is still present. For example,
        // ("a","b") yields page "1", term "a", year null, shop_name "b", page_limit "10", max_page
        // "1".
        param.put(GetMonthlyRankingActressConnection.API_KEY_YEAR, null);
        param.put(GetMonthlyRankingActressConnection.API_KEY_SHOP_NAME, shopName);
        param.put(GetMonthlyRankingActressConnection.API_KEY_PAGE_LIMIT, GetMonthlyRankingActressConnection.PARAM_PAGE_LIMIT);
        param.put(GetMonthlyRankingActressConnection.API_KEY_MAX_PAGE, GetMonthlyRankingActressConnection.PARAM_MAX_PAGE);

        return param;
    }
}
