/*
 * Wraps a single exploit id in a new mutable HashMap, under the key GetLatestInfoConnection
 * declares, so the map can be passed to that connection's constructor.
 */
package com.galratix.app.movieplayer.connection.purchase;

import java.util.HashMap;
import java.util.Map;

public final class GetLatestInfoParams {

    private GetLatestInfoParams() {}

    public static Map<String, Object> getLatestInfoParams(String exploitId) {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put(GetLatestInfoConnection.API_KEY_EXPLOIT_ID, exploitId);
        return params;
    }
}
