/*
 * Builds the parameter map for the top call from a single foreign flag.
 */
package com.galratix.app.vplayer.connection.freevideo;

import java.util.HashMap;
import java.util.Map;

/**
 * 無料動画のgettop
 */
public final class GetFreeTopParams {
    private GetFreeTopParams() {}

    /**
     * proxyに渡すパラメータを作成<br>
     * @param bForeign 海外可能フラグ
     * @return proxy用のパラメータ
     */
    public static Map<String, Object> getProxyParameter(boolean bForeign) {
        // is_sp is always the string "0", while foreign_flag holds the boolean argument itself as
        // a Boolean, not as a "1" or "0" string.
        Map<String, Object> params = new HashMap<>();

        // ここで値の必須チェックはしていません。

        // 必須
        params.put(GetFreeTopConnection.API_KEY_ISSP, "0");

        // 海外可能フラグ
        params.put(GetFreeTopConnection.API_KEY_FOREIGN_FLAG, bForeign);

        return params;
    }
}
