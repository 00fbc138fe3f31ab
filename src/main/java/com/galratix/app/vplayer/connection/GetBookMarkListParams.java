/*
 * Static helper that builds the parameter map for a bookmark-list request. The request asks for
 * the first page of 30 entries, sorted by bookmark_desc and limited to unpurchased items. It also
 * carries the user's exploit id, the foreign flag, the view-limit status and a category picked
 * from the floor's adult flag. Each call returns a new HashMap.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.HashMap;
import java.util.Map;

public class GetBookMarkListParams {
    /**
     * The private constructor means the class is never instantiated.
     */
    private GetBookMarkListParams() {

    }

    public static Map<String, Object> getProxyParameterWithFloorData(Context context,
            FloorData floorData, UserSecretsHostService userSecretsHostService, boolean isForeignAccess) {
        Map<String, Object> params;
        params = new HashMap<>();
        // exploit_idが空の場合はguestに変換
        params.put(GetBookMarkListConnection.API_KEY_EXPLOIT_ID,
                userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty() ?
                        "guest" : userSecretsHostService.fetchUserSecrets().getExploitId());
        // Paging values are strings, "30" per page and page "1", so only the first 30 bookmarks
        // come back.
        params.put(GetBookMarkListConnection.API_KEY_LIMIT, "30");
        params.put(GetBookMarkListConnection.API_KEY_SORT, "bookmark_desc");
        params.put(GetBookMarkListConnection.API_KEY_PAGE, "1");
        params.put(GetBookMarkListConnection.API_KEY_PURCHASED, "no");
        params.put(GetBookMarkListConnection.API_KEY_ANDROID_APP_FLAG, "0");
        // Stored as a Boolean object, unlike the string values around it.
        params.put(GetBookMarkListConnection.API_KEY_FOREIGN_FLAG, isForeignAccess);
        // Adult floors use category "cojp" and all others use "com".
        if(floorData.isAdult()){
            params.put("category",  "cojp");
        } else {
            params.put("category", "com");
        }
        // The view-limit status is turned into a string with String.valueOf, so a status of 2 is
        // sent as "2".
        params.put(GetBookMarkListConnection.API_KEY_V_LIMIT, String.valueOf(userSecretsHostService.getViewLimitStatus()));
        return params;
    }

}
