/*
 * Builds the request for the bookmark price-change count. It is a generic ApiConnection subclass
 * that passes its arguments to the base class and then registers exploit_id as its only required
 * parameter name.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 *
 * お気に入り価格変動件数取得.
 */
public class GetBookMarkItemDiscountCountConnection<T> extends ApiConnection<T> {

    /** メソッド名 */
    public static final String API_MESSAGE = "Digital_Api_Bookmark.getPriceChangedCount";

    /** APIキー：DMM会員ID */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /** APIキー 必要パラメータ名の一覧. */
    public final static String[] REQUIRED_PARAMS_NAME = {
        API_KEY_EXPLOIT_ID,
    };

    /**
     * The method name is not fixed in this class. Callers pass it as message, normally
     * API_MESSAGE, and it goes to the base class unchanged along with the parameter map, response
     * type and listeners.
     */
    public GetBookMarkItemDiscountCountConnection(Context context, String message, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAME);
    }
}
