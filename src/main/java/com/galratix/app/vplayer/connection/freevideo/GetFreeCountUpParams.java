/*
 * Builds the parameter map for the play-count call from a content ID and a guest ID, keyed by
 * GetFreeCountUpConnection's constants.
 */
package com.galratix.app.vplayer.connection.freevideo;

import java.util.HashMap;
import java.util.Map;

/**
 * 無料動画のcountup
 */
public final class GetFreeCountUpParams {
    private GetFreeCountUpParams() {}

    /**
     * proxyに渡すパラメータを作成<br>
     * @param contentId            商品のID
     * @param guestId          ゲストID(視聴ID)
     * @return proxy用のパラメータ
     */
    public static Map<String, Object> getProxyParameter(String contentId , String guestId) {
        // A new HashMap is made on each call, and null arguments are stored as null values rather
        // than skipped.
        Map<String, Object> params = new HashMap<>();

        // ここで値の必須チェックはしていません。

        // 商品のID
        params.put(GetFreeCountUpConnection.API_KEY_CONTENT_ID, contentId);

        // 視聴ID
        params.put(GetFreeCountUpConnection.API_KEY_GUEST_ID, guestId);

        return params;
    }
}
