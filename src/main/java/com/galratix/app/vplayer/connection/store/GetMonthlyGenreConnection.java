/*
 * Builds the request for genres using Monthly_Api_Genre.getGenre. The constructor fixes that
 * method name, passes the remaining arguments to ApiConnection and registers shop_name, display
 * and device as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Monthly系 PC版：ジャンル取得.
 */
public class GetMonthlyGenreConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Genre.getGenre";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：ディスプレイ */
    public static final String API_KEY_DISPLAY = "display";

    /** APIキー：デバイス */
    public static final String API_KEY_DEVICE = "device";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_DISPLAY,
            API_KEY_DEVICE
    };

    /**
     * All three declared keys are required, so a map for this call should carry the shop name, the
     * display value and the device together.
     */
    public GetMonthlyGenreConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
