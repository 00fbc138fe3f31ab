/*
 * Assembles the full parameter map for a search list request from a search word, a sort, paging
 * values, an adult flag and optional extra search parameters. Besides these inputs, the map always
 * carries fixed values for model, site, search_option, content_ids, related and foreign.
 */
package com.galratix.app.movieplayer.connection.search;

import java.util.HashMap;
import java.util.Map;

public final class GetSearchListParams {


    private GetSearchListParams() {

    }

    public static Map<String, Object> getProxyParameter(String searchWord, String sort, int offset, int limit, boolean isAdult, Map<String, Object> value) {
        Map<String, Object> params = new HashMap<>();

        // The flag chooses between two label values, and there is no third branch, so label is
        // always set.
        if (isAdult) {
            // 成年向けのlabelを設定
            params.put(GetSearchListConnection.API_KEY_LABEL, "dmma");
        } else {
            // 未成年のlabelを渡す
            params.put(GetSearchListConnection.API_KEY_LABEL, "dmmg");
        }

        params.put(GetSearchListConnection.API_KEY_MODEL, "android");
        params.put(GetSearchListConnection.API_KEY_SEARCH_STR, searchWord);
        params.put(GetSearchListConnection.API_KEY_SORT, sort);
        // Paging values are stored as strings; for example, offset 60 and limit 30 become "60" and
        // "30".
        params.put(GetSearchListConnection.API_KEY_LIMIT, String.valueOf(limit));
        params.put(GetSearchListConnection.API_KEY_OFFSET, String.valueOf(offset));
        // search_params is added only when the extra map is non-empty. A null map throws
        // NullPointerException here.
        if (value.size() != 0) {
            params.put(GetSearchListConnection.API_KEY_SEARCH_PARAMS, value);
        }

        params.put(GetSearchListConnection.API_KEY_SEARCH_OPTION, "");
        params.put(GetSearchListConnection.API_KEY_CONTENT_IDS, "");
        params.put(GetSearchListConnection.API_KEY_RELATED, "0");
        params.put(GetSearchListConnection.API_KEY_FOREIGN, "0");
        params.put(GetSearchListConnection.API_KEY_SITE, "android");
        return params;
    }
}
