/*
 * Builds request maps for GetListConnection as fresh HashMaps keyed by that class's constants.
 * getProxyParameter turns caller options into map values: it converts the marking flag to "1" or
 * "0" and adds the site key only for com-only requests. getFetchAllParameter fills a fixed
 * ascending request with marking set to "0" and the all-get flag set to true, and the caller
 * chooses only the id, the limit and one id value.
 */
package com.galratix.app.movieplayer.connection;

import java.util.HashMap;
import java.util.Map;

public class GetListParams {

    private GetListParams() {
        //NoOp
    }

    /**
     * Each call returns a new map, so a caller can add or change entries without affecting other
     * requests.
     */
    @SuppressWarnings("SameParameterValue")
    public static Map<String, Object> getProxyParameter(boolean com_only, String exploitId, String lastMylibraryId,
                                                        String sort, boolean isMarking, int limit, Boolean is_vr){
        Map<String, Object> map = new HashMap<>();
        // 基本パラメーター群
        map.put(GetListConnection.API_KEY_EXPLOIT_ID, exploitId);
        map.put(GetListConnection.API_KEY_LIMIT, limit);
        map.put(GetListConnection.API_KEY_PAGE, lastMylibraryId);
        map.put(GetListConnection.API_KEY_MARKING, isMarking ? "1" : "0");
        map.put(GetListConnection.API_KEY_DEVICE, GetListConnection.DEVICE_ANDROID);
        // 条件パラメーター群
        map.put(GetListConnection.API_KEY_VR_VIEW_FLAG, !is_vr ? 1 : 0);
        map.put(GetListConnection.API_KEY_SORT, sort);

        // When com_only is false, the site key is left out of the map rather than sent with an
        // empty value.
        if (com_only) {
            map.put(GetListConnection.API_KEY_SITE, GetListConnection.COM_ONLY);
        }
        return map;
    }

    /**
     * The limit and the last-mylibrary value stay Strings here. Page, vr_view_flag and
     * all_get_app_flag are fixed to 1, 1 and true.
     */
    @SuppressWarnings("SameParameterValue")
    public static Map<String, Object> getFetchAllParameter(String exploitId, String setLimit, String pageNum){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(GetListConnection.API_KEY_EXPLOIT_ID, exploitId);
        map.put(GetListConnection.API_KEY_LIMIT, setLimit);
        map.put(GetListConnection.API_KEY_PAGE, 1);
        map.put(GetListConnection.API_KEY_MARKING, "0");
        map.put(GetListConnection.API_KEY_LATEST_MYLIBRARY_ID, pageNum);
        map.put(GetListConnection.API_KEY_DEVICE, GetListConnection.DEVICE_ANDROID);
        map.put(GetListConnection.API_KEY_ALL_GET_APP_FLAG, true);
        map.put(GetListConnection.API_KEY_VR_VIEW_FLAG, 1);
        map.put(GetListConnection.API_KEY_SORT, GetListConnection.SORT_ASC);

        return map;
    }
}
