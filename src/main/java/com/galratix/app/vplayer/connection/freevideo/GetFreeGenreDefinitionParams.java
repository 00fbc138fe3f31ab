/*
 * Builds the fixed parameter map for the genre definition call; it takes no arguments, so each
 * call returns an equal map.
 */
package com.galratix.app.vplayer.connection.freevideo;

import java.util.HashMap;
import java.util.Map;

/**
 * 無料動画のgetgenredefinition
 */
public final class GetFreeGenreDefinitionParams {
    private GetFreeGenreDefinitionParams() {}

    /**
     * proxyに渡すパラメータを作成<br>
     * @return proxy用のパラメータ
     */
    public static Map<String, Object> getProxyParameter() {
        // The map holds section=genre and isAdult="1" as strings, and a new map is made on each
        // call, so callers may change it freely.
        Map<String, Object> params = new HashMap<>();

        // ここで値の必須チェックはしていません。

        // 必須
        params.put(GetFreeGenreDefinitionConnection.API_KEY_SECTION, "genre");

        // 必須
        params.put(GetFreeGenreDefinitionConnection.API_KEY_IS_ADULT, "1");

        return params;
    }
}
