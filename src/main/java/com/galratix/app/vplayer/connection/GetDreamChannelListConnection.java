/*
 * Connection fixed to the Monthly_Api_Channel.getDreamChannelSubFloor method string. The caller
 * supplies only the parameter map and listeners.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetDreamChannelListConnection<T> extends ApiConnection<T> {

    public static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getDreamChannelSubFloor";

    /**
     * Empty, so setRequiredParamNames receives a zero-length array and no key is registered as
     * required.
     */
    private final static String[] REQUIRED_PARAM_NAMES = {
    };

    public GetDreamChannelListConnection(Context context, Map<String, Object> param,
                                         Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, param, clazz, listener, errorListener);

        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
