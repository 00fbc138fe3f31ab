/*
 * Builds the request for recommended labels using getLabelRecommend. The constructor fixes that
 * method name, passes the caller's parameters and listeners to ApiConnection and registers
 * shop_name and device as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Digital系 PC版.
 */
public class GetDigitalLabelConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Label.getLabelRecommend";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：デバイス */
    public static final String API_KEY_DEVICE = "device";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_DEVICE
    };

    /**
     * Both declared keys are required. The map needs no initial, unlike the by-initial label
     * request.
     */
    public GetDigitalLabelConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
