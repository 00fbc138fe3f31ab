/*
 * Builds the parameter map for GetBestsellerListConnection from plain values; the constructor is
 * private because the class only offers a static method.
 */
package com.galratix.app.vplayer.connection.barcode;

import com.galratix.app.vplayer.utility.SearchUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetBestsellerListParams {

    private GetBestsellerListParams(){
    }

    /**
     * Label is "dmma" for adult-only and "dmmg" otherwise, model is fixed to "android", and limit
     * is sent as text, so 20 becomes "20".
     */
    public static Map<String, Object> getProxyParameter(
            boolean isAdultOnly, String genre, String sales_genre, String sort, int limit) {

        Map<String, Object> proxyParam = new HashMap<>();

        if (isAdultOnly){
            proxyParam.put(GetBestsellerListConnection.API_KEY_LABEL, "dmma");
        }else{
            proxyParam.put(GetBestsellerListConnection.API_KEY_LABEL, "dmmg");
        }
        proxyParam.put("model", "android");
        proxyParam.put(GetBestsellerListConnection.API_KEY_SORT, sort);
        proxyParam.put(GetBestsellerListConnection.API_KEY_LIMIT, String.valueOf(limit));

        Map<String, Object> search_params = SearchUtil.getApiSearchParamsFromNavi(isAdultOnly, genre, sales_genre);
        // search_params is a nested map from SearchUtil and is added only when it has entries, so
        // an empty result leaves the key absent rather than holding an empty map.
        if (search_params.size()!=0){
            proxyParam.put(GetBestsellerListConnection.API_KEY_SEARCH_PARAMS, search_params);
        }
        return proxyParam;
    }
}
