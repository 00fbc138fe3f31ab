/*
 * Wraps a JAN code string in a one-entry map under jan_code for
 * GetContentIdsFromJanCodeConnection; the code is put in as given, null included.
 */
package com.galratix.app.vplayer.connection.barcode;

import java.util.HashMap;
import java.util.Map;

public final class GetContentIdsFromJanCodeParams {

    private GetContentIdsFromJanCodeParams(){
    }

    public static Map<String, Object> getProxyParameter(String jancode) {

        Map<String, Object> proxyParam = new HashMap<>();

        proxyParam.put(GetContentIdsFromJanCodeConnection.API_KEY_JAN_CODE, jancode);

        return proxyParam;
    }
}
