/*
 * Declares the request for Digital_Api_MylibraryContent.getLatestInfo. Its only declared key,
 * exploit_id, is also the only name registered as required. The constructor passes the fixed
 * message string and the caller's map to ApiConnection, and GetLatestInfoParams builds a matching
 * map.
 */
package com.galratix.app.movieplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetLatestInfoConnection<T> extends ApiConnection<T> {

    public static final String MESSAGE = "Digital_Api_MylibraryContent.getLatestInfo";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_EXPLOIT_ID
    };

    public GetLatestInfoConnection(Context context, Map<String, Object> params, Class<T> klass,
                                   DmmListener<T> listener, Response.ErrorListener errorListener) {

        super(context, MESSAGE, params, klass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
