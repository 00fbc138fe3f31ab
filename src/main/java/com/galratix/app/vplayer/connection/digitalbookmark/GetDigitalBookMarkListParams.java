/*
 * Fills the bookmark-list keys in one map from caller values. Numbers are turned into text, and
 * the flags are either fixed or derived from isForeignInfo.
 */
package com.galratix.app.vplayer.connection.digitalbookmark;

import java.util.HashMap;
import java.util.Map;

public final class GetDigitalBookMarkListParams {

    private GetDigitalBookMarkListParams(){
    }

    public static Map<String, Object> getProxyParameter(final String exploitId, final String sort, final String purchased, final String category, final int page,
                                                        final int limit, final int viewLimit, final boolean isForeignInfo) {

        final Map<String, Object> proxyParam = new HashMap<>();

        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_EXPLOIT_ID, exploitId);
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_CATEGORY, category);
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_PURCHASED, purchased);
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_PAGE, String.valueOf(page));
        // view is always an empty string and androidapp_flag is always "1"; neither depends on the
        // arguments.
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_VIEW, "");
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_SORT, sort);
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_V_LIMIT, String.valueOf(viewLimit));
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_ANDROIDAPP_FLAG, "1");
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_LIMIT, String.valueOf(limit));
        // isForeignInfo is stored twice: as a Boolean under foreign_flag and as "yes" or "no"
        // under has_unavailable_foreign_content, so true gives true and "yes".
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_FOREIGN_FLAG, isForeignInfo);
        proxyParam.put(GetDigitalBookMarkListConnection.API_KEY_HAS_UNAVAILABLE_FOREIGN_CONTENT, isForeignInfo ? "yes" : "no");

        return proxyParam;
    }
}
