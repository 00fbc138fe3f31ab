/*
 * Builds the request for monthly labels using Monthly_Api_Label.getLabel. The constructor fixes
 * that method name, passes the caller's parameters and listeners to ApiConnection and registers
 * device as the only required key.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Monthly系PC版：レーベル取得.
 */
public class GetMonthlyLabelConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Label.getLabel";

    /** APIキー：デバイス */
    public static final String API_KEY_DEVICE = "device";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_DEVICE
    };

    /**
     * device is the only key constant declared here. Any other entries the caller puts in the map
     * go to the base class outside the required list.
     */
    public GetMonthlyLabelConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
