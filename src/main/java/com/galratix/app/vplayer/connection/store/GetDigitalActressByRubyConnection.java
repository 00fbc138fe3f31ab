/*
 * Builds the request for the actress directory grouped by initial. The constructor fixes the
 * method name to getActressByRuby and passes the caller's map, response type and listeners to
 * ApiConnection. It then registers initial, shop_name and type as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 新スタイルPC版：声優ディレクトリ(女優頭文字国)取得.
 */
public class GetDigitalActressByRubyConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Actress.getActressByRuby";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：頭文字 */
    public static final String API_KEY_INITIAL = "initial";

    /** APIキー：タイプ */
    public static final String API_KEY_TYPE = "type";

    /** APIキー：リミット */
    public static final String API_KEY_LIMIT = "limit";

    /** APIキー：スタート */
    public static final String API_KEY_START = "start";

    /** APIキー：デバイス */
    public static final String API_KEY_DEVICE = "device";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_INITIAL,
            API_KEY_SHOP_NAME,
            API_KEY_TYPE,
    };

    /**
     * limit, start and device have key constants but are not in the required list. Callers can add
     * them for paging or device selection, while only initial, shop_name and type are registered
     * with the base class.
     */
    public GetDigitalActressByRubyConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
