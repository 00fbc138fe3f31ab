/*
 * Builds the request for the package series directory grouped by initial using getSeriesByRuby.
 * The constructor fixes that method name and passes the caller's map, response type and listeners
 * to ApiConnection. It then registers all seven keys as required: page, shop_name, sort, is_adult,
 * sub_shop_name, initial and v_limit.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 新スタイルPC版：パッケージシリーズディレクトリ(頭文字国)取得.
 */
public class GetDigitalSeriesByRubyConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Series.getSeriesByRuby";

    /** APIキー：ページ */
    public static final String API_KEY_PAGE = "page";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：ソート */
    public static final String API_KEY_SORT = "sort";

    /** APIキー：アダルトフラグ */
    public static final String API_KEY_IS_ADULT = "is_adult";

    /** APIキー：サブショップ名 */
    public static final String API_KEY_SUB_SHOP_NAME = "sub_shop_name";

    /** APIキー：頭文字 */
    public static final String API_KEY_INITIAL = "initial";

    /** APIキー：ページリミット */
    public static final String API_KEY_V_LIMIT = "v_limit";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_SORT,
            API_KEY_IS_ADULT,
            API_KEY_SUB_SHOP_NAME,
            API_KEY_INITIAL,
            API_KEY_V_LIMIT
    };

    /**
     * Every declared key is required, including the paging pair page and v_limit and the is_adult
     * flag. This call defines no optional parameter.
     */
    public GetDigitalSeriesByRubyConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
