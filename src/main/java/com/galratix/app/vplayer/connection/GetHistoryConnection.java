/*
 * Connection for play history, fixed to the Monthly_Api_PlayHistory.getPlayHistory method string.
 * exploit_id is registered as its only required parameter name. The other key constants are names
 * callers may put in the map and are not registered.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetHistoryConnection<T> extends ApiConnection<T> {
    /* API KEY */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_SHOP = "shop";
    public static final String API_KEY_ANDROID_APP_FLAG = "androidapp_flag";
    /* API MESSAGE */
    private static final String API_MESSAGE = "Monthly_Api_PlayHistory.getPlayHistory";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID,
    };

    public GetHistoryConnection(Context context, Map<String, Object> param,
                                Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, param, clazz, listener, errorListener);
        // Registered right after super so the base connection knows exploit_id is required.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
