/*
 * Sets up the call that asks for a free video URL. Its constructor forwards the fixed API_MESSAGE,
 * the caller's map and listeners to ApiConnection and registers fid and HTTP_USER_AGENT as
 * required; bid and isApp are optional keys. Unlike the other free video connections, it does not
 * override connection().
 */
package com.galratix.app.vplayer.connection.freevideo;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetLiteVideoProxyConnection<T> extends ApiConnection<T> {
    public static final String API_MESSAGE = "LiteVideo_Api_Proxy.getURL";
    // 必須
    public static final String API_KEY_USER_AGENT = "HTTP_USER_AGENT";
    // 必須
    public static final String API_KEY_FID = "fid";
    // オプション
    public static final String API_KEY_BID = "bid";
    public static final String API_KEY_IS_APP = "isApp";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_FID, API_KEY_USER_AGENT,
    };

    public GetLiteVideoProxyConnection(Context context, Map<String, Object> mapParams,
            Class<T> responseClass,
            DmmListener<T> successListener, Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, mapParams, responseClass, successListener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
