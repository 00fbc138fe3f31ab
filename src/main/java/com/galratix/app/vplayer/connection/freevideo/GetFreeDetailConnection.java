/*
 * Sets up the call that fetches a free video's detail. Its constructor forwards the fixed
 * API_MESSAGE, the parameter map and listeners to ApiConnection and registers only content_id as
 * required; member_type and sp are further keys that GetFreeDetailParams also fills in.
 */
package com.galratix.app.vplayer.connection.freevideo;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetFreeDetailConnection<T> extends ApiConnection<T> {
    public static final String API_MESSAGE = "LiteVideo_Api_Detail.getDetail";
    // 必須
    public static final String API_KEY_CONTENTID = "content_id";
    public static final String API_KEY_MEMBERTYPE = "member_type";
    public static final String API_KEY_SP = "sp";

    /**
     * member_type and sp are left out here, so only content_id is named as required.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_CONTENTID
    };

    @Override
    public Boolean connection() {
        return super.connection();
    }

    public GetFreeDetailConnection(Context context, Map<String, Object> mapParams,
                                     Class<T> responseClass, DmmListener<T> successListener,
                                     Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, mapParams, responseClass, successListener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
