/*
 * Builds the request for package series using getSeries. The constructor fixes that method name,
 * passes the caller's map, response type and listeners to ApiConnection and registers its six keys
 * as required: page, shop_name, sort, sub_shop_name, v_limit and device.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Digital系 PC版：パッケージシリーズ取得.
 */
public class GetDigitalSeriesConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Series.getSeries";

    /** APIキー：ページ */
    public static final String API_KEY_PAGE = "page";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：ソート */
    public static final String API_KEY_SORT = "sort";

    /** APIキー：サブショップ名 */
    public static final String API_KEY_SUB_SHOP_NAME = "sub_shop_name";

    /** APIキー：ページリミット */
    public static final String API_KEY_V_LIMIT = "v_limit";

    /** APIキー：デバイス */
    public static final String API_KEY_DEVICE = "device";


    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_SORT,
            API_KEY_SUB_SHOP_NAME,
            API_KEY_V_LIMIT,
            API_KEY_DEVICE
    };

    /**
     * All six key constants are required. Compared with the by-initial series request, this call
     * takes device instead of initial and has no is_adult key.
     */
    public GetDigitalSeriesConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
