/*
 * Builds the request for the monthly actress list grouped by initial using
 * Monthly_Api_Actress.getActress. The constructor fixes that method name, passes the remaining
 * arguments to ApiConnection and registers all six of its keys as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 女優リスト(頭文字国別)取得.
 */
public class GetMonthlyActressConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Actress.getActress";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：頭文字 */
    public static final String API_KEY_INITIAL = "initial";

    /** APIキー：ページ種別 */
    public static final String API_KEY_TYPE = "type";

    /** APIキー：リミット */
    public static final String API_KEY_LIMIT = "limit";

    /** APIキー：スタート */
    public static final String API_KEY_START = "start";

    /** APIキー：ソート */
    public static final String API_KEY_SORT = "sort";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_INITIAL,
            API_KEY_SHOP_NAME,
            API_KEY_TYPE,
            API_KEY_START,
            API_KEY_LIMIT,
            API_KEY_SORT
    };

    /**
     * start and limit are required here, so a caller must always state the paging window along
     * with initial, shop_name, type and sort. This call defines no optional key.
     */
    public GetMonthlyActressConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
