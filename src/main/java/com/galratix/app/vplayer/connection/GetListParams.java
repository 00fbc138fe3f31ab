/*
 * Turns plain arguments into the parameter map that GetListConnection expects, converting flags
 * into the string or number forms each key uses. Optional keys are added only when their condition
 * holds.
 */
package com.galratix.app.vplayer.connection;

import java.util.HashMap;
import java.util.Map;

public class GetListParams {

    private GetListParams() {
    }

    public static Map<String, Object> getProxyParameter(boolean comOnlyFlag, String exploitId, int nextPage, String sort, boolean isVrMarking, String lastMylibraryId, int limit) {

        // Each call creates a new HashMap, so the caller owns the returned map and may add to it.
        Map<String, Object> params = new HashMap<>();

        params.put(GetListConnection.API_KEY_EXPLOIT_ID, exploitId);
        params.put(GetListConnection.API_KEY_LIMIT, limit);
        params.put(GetListConnection.API_KEY_PAGE, nextPage);
        // The flag is sent as a string: true becomes "1" and false becomes "0", not a Boolean.
        params.put(GetListConnection.API_KEY_MARKING, isVrMarking ? "1" : "0");
        params.put(GetListConnection.API_KEY_DEVICE, GetListConnection.DEVICE_ANDROID);
        // vr_view_flag is the Integer 1 on every call, whatever the arguments are.
        params.put(GetListConnection.API_KEY_VR_VIEW_FLAG, 1);
        params.put(GetListConnection.API_KEY_SORT, sort);

        // When lastMylibraryId is null the key is left out entirely rather than mapped to null.
        if (lastMylibraryId != null) {
            params.put(GetListConnection.API_KEY_LAST_MYLIBRARY_ID, lastMylibraryId);
        }

        if (!comOnlyFlag) {
            params.put(GetListConnection.API_KEY_SITE, GetListConnection.COM_ONLY);
        }

        return params;
    }
}
