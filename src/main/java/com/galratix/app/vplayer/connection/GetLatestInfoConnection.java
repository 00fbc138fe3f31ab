/*
 * Connection fixed to the Digital_Api_MylibraryContent.getLatestInfo method string. exploit_id is
 * its only required parameter name, registered with the base connection at construction.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetLatestInfoConnection<T> extends ApiConnection<T> {
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    public static final String API_VAL_MESSAGE = "Digital_Api_MylibraryContent.getLatestInfo";

    /**
     * Contains only exploit_id, the single key this class declares.
     */
    private final static String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID,
    };

    public GetLatestInfoConnection(Context context, Map<String, Object> param,
                                   Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, param, clazz, listener, errorListener);

        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
