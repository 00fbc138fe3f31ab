/*
 * Defines a connection to Monthly_Api_Bookmark.isBookmarkContent whose message is private and
 * fixed, so callers supply only the parameter map, the model class and the listeners. All three
 * public keys, shop_name, content_id and exploit_id, are registered as required right after the
 * base ApiConnection is constructed.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ブックマーク判定系のAPIのためのコネクション.
 * @param <T> ModelClass
 */
public class GetMonthlyIsBookmarkContentConnection<T> extends ApiConnection<T> {

    /** API */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Bookmark.isBookmarkContent";

    /** 店キー */
    public static final String API_KEY_SHOP_NAME = "shop_name";
    /** コンテンツ品番キー */
    public static final String API_KEY_CONTENT_ID = "content_id";
    /** アプリ種類キー */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /** 必須パラメータ */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_CONTENT_ID,
            API_KEY_EXPLOIT_ID
    };

    /**
     * コンストラクタ.
     * @param context Context
     * @param params リクエストパラメータ
     * @param clazz 変換クラス
     * @param listener リスナー
     * @param errorListener エラーリスナー
     */
    public GetMonthlyIsBookmarkContentConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        // Every public key of this class is in the required array. A new optional key must be left
        // out of that array.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
