/*
 * Sets up the call that counts up a free video's play count. The constructor passes the fixed
 * API_MESSAGE, the caller's parameter map, response class and listeners to ApiConnection, then
 * registers content_id and guest_id as required names; GetFreeCountUpParams builds a map under
 * these same keys.
 */
package com.galratix.app.vplayer.connection.freevideo;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetFreeCountUpConnection<T> extends ApiConnection<T> {
    public static final String API_MESSAGE = "LiteVideo_Api_Countup.countupPlaycount";
    // 必須
    public static final String API_KEY_CONTENT_ID = "content_id";
    // 必須
    public static final String API_KEY_GUEST_ID = "guest_id";

    /**
     * Shared by every instance, and the keys listed here must match the ones GetFreeCountUpParams
     * puts in the map.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_CONTENT_ID, API_KEY_GUEST_ID
    };

    @Override
    public Boolean connection() {
        return super.connection();
    }

    public GetFreeCountUpConnection(Context context, Map<String, Object> mapParams,
                                    Class<T> responseClass, DmmListener<T> successListener,
                                    Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, mapParams, responseClass, successListener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
