/*
 * Builds the request for the actress recommendation corner. The constructor fixes the method name
 * to getActressRecommend, passes the remaining arguments to ApiConnection and registers all three
 * of its keys as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 新スタイルPC版： 声優ディレクトリ発見コーナ取得.
 */
public class GetDigitalActressConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Actress.getActressRecommend";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：リミット */
    public static final String API_KEY_LIMIT = "limit";

    /** APIキー：１文字 */
    public static final String API_KEY_ACT = "act";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_LIMIT,
            API_KEY_ACT
    };

    /**
     * Every declared key is required, so a caller's map should hold shop_name, limit and act. This
     * call defines no optional key, unlike the by-initial actress requests.
     */
    public GetDigitalActressConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
