/*
 * Connection for fetching HD enable flags. Its constructor forwards the url argument in the
 * position where other connections pass the method string. API_MESSAGE is declared here but not
 * used inside the class.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * HD有効フラグを取得するためのProxyAPI Connection
 */

public class GetHdEnableFlagsConnection<T> extends ApiConnection<T> {
    /* Message */
    public static final String API_MESSAGE = "Lod_Api_Util.getHdEnableFlags";

    /**
     * Empty, so no parameter name is registered as required.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
    };

    public GetHdEnableFlagsConnection(Context context, String url, Map<String, Object> param,
                                      Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, url, param, clazz, listener, errorListener);

        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
