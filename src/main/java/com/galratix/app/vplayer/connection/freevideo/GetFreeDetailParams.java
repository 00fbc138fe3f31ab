/*
 * Builds the parameter map for the detail call: content_id and member_type come from the caller,
 * and sp is fixed to "android".
 */
package com.galratix.app.vplayer.connection.freevideo;

import java.util.HashMap;
import java.util.Map;

/**
 * 無料動画のdetail
 */
public final class GetFreeDetailParams {
    private GetFreeDetailParams() {}

    /**
     * proxyに渡すパラメータを作成<br>
     * @param contentId            商品のID
     * @param memberType           member_type
     * @return proxy用のパラメータ
     */
    public static Map<String, Object> getProxyParameter(String contentId , String memberType) {
        Map<String, Object> params = new HashMap<>();

        // ここで値の必須チェックはしていません。

        // 商品のID
        params.put(GetFreeDetailConnection.API_KEY_CONTENTID, contentId);

        params.put(GetFreeDetailConnection.API_KEY_MEMBERTYPE, memberType);

        // This value does not depend on the arguments, so every detail request built here carries
        // sp=android.
        params.put(GetFreeDetailConnection.API_KEY_SP, "android");

        return params;
    }
}
