/*
 * Wraps the bookmark-check call: the private message is fixed and cannot be chosen by callers. The
 * constructor names all three keys this class defines (shop_name, content_id and exploit_id) as
 * required.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 登録済みコンテンツチェックAPI用コネクション
 */
public class GetMonthlyIsBookmarkContentConnection<T> extends ApiConnection<T> {

    /**
     * ブックマーク登録済みかをチェックするAPIメッセージの指定
     */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Bookmark.isBookmarkContent";
    /**
     * パラメータ：エクスプロイトID
     */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    /**
     * パラメータ：コンテンツID
     */
    public static final String API_KEY_CONTENT_ID = "content_id";
    /**
     * パラメータ：ショップ名
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,  // ショップ名
            API_KEY_CONTENT_ID, // コンテンツID
            API_KEY_EXPLOIT_ID, // エクスプロイトID
    };

    /**
     * Because all three keys are in the required list, a map missing any of them does not meet the
     * required-key list this constructor hands the base class.
     */
    public GetMonthlyIsBookmarkContentConnection(Context context, Map<String, Object> params,
                                                 Class<T> clazz,
                                                 DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
