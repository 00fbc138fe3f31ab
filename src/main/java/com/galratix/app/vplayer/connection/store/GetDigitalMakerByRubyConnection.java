/*
 * Builds the request for the maker list grouped by initial syllable using getMakerByRuby. The
 * constructor fixes that method name, passes the remaining arguments to ApiConnection and
 * registers initial, shop_name, adult_flag and device as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Digital系PC版：メーカー一覧(五十音)取得.
 */
public class GetDigitalMakerByRubyConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Maker.getMakerByRuby";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：頭文字 */
    public static final String API_KEY_INITIAL = "initial";

    /** APIキー：アダルト分類 */
    public static final String API_KEY_ADULT_FLAG = "adult_flag";

    /** APIキー：デバイス */
    public static final String API_KEY_DEVICE = "device";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_INITIAL,
            API_KEY_SHOP_NAME,
            API_KEY_ADULT_FLAG,
            API_KEY_DEVICE
    };

    /**
     * All four key constants are required, so the adult classification must be sent alongside the
     * initial, the shop name and the device for this call.
     */
    public GetDigitalMakerByRubyConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
