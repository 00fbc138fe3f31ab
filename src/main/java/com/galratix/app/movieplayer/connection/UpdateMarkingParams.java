/*
 * Builds the parameter map for an UpdateMarkingConnection: the three caller values under that
 * connection's key names, plus get_result_status set to Boolean true and device set to android.
 */
package com.galratix.app.movieplayer.connection;

import java.util.HashMap;
import java.util.Map;

public class UpdateMarkingParams {

    private UpdateMarkingParams() {
    }

    /**
     * The access token is stored under exploit_id. A null argument is stored as a null value,
     * because HashMap accepts nulls.
     */
    public static Map<String, Object> getProxyParameter(String accessToken, String productId, String mylibraryId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(UpdateMarkingConnection.API_KEY_EXPLOITID, accessToken);
        params.put(UpdateMarkingConnection.API_KEY_MYLIBRARYID, mylibraryId);
        params.put(UpdateMarkingConnection.API_KEY_PRODUCTID, productId);
        params.put(UpdateMarkingConnection.API_KEY_GETRESULTSTATUS, true);
        params.put(UpdateMarkingConnection.API_KEY_DEVICE, UpdateMarkingConnection.DEVICE_ANDROID);
        return params;
    }
}
