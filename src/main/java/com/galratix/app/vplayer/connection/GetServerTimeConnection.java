/*
 * Wraps the server date-time call with the fixed private MESSAGE. It defines no parameter keys,
 * and its required list is empty.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetServerTimeConnection<T> extends ApiConnection<T> {

    /**
     * メッセージ名
     */
    private static final String MESSAGE = "Digital_Util_Date.getCurrentDatetime";

    /**
     * 必須パラメータ名
     */
    private static final String[] REQUIRED_PARAM_NAMES = {};

    /**
     * params may hold no entries, since the empty required list names no key.
     */
    public GetServerTimeConnection(Context context, Map<String, Object> params,
                                   Class<T> clazz,
                                   DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
