/*
 * Defines a request whose message string is Digital_Api_Mylibrary.updateMarking, plus the key
 * names and device value that UpdateMarkingParams uses to fill its map. The constructor forwards
 * the caller's map and callbacks to ApiConnection, then passes it exploit_id, mylibrary_id and
 * product_id through setRequiredParamNames.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class UpdateMarkingConnection<T> extends ApiConnection<T> {

    public static final String API_KEY_EXPLOITID = "exploit_id";
    public static final String API_KEY_PRODUCTID = "product_id";
    public static final String API_KEY_GETRESULTSTATUS = "get_result_status";
    public static final String API_KEY_DEVICE = "device";
    public static final String API_KEY_MYLIBRARYID = "mylibrary_id";
    public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.updateMarking";
    public static final String DEVICE_ANDROID = "android";

    /**
     * Holds three of the five declared keys. get_result_status and device are not listed here,
     * although UpdateMarkingParams always puts both.
     */
    private static final String[] REQUERYED_PARAM_NAMES = {
            API_KEY_EXPLOITID,
            API_KEY_MYLIBRARYID,
            API_KEY_PRODUCTID
    };

    public UpdateMarkingConnection(Context context, Map<String, Object> params,
                                   Class<T> klass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, klass, listener, errorListener);
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
}
