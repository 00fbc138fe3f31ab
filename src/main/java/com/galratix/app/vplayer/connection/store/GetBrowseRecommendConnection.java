/*
 * Builds the request for the browse-recommendation call, which returns items other users also
 * bought. The caller supplies the method name, normally BROWSE_RECOMMEND_MESSAGE, and a parameter
 * map such as the one GetBrowseRecommendParams builds. The constructor passes both to
 * ApiConnection and then names exploit_id as the only required key. The other key constants are
 * public so that the parameter builder and this request use the same key spellings.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 別のユーザはこんな商品も購入しています API.
 */
public class GetBrowseRecommendConnection<T> extends ApiConnection<T>{
    /** URL/メソッド名 */
    public static final String BROWSE_RECOMMEND_MESSAGE = "BrowseRecommend.getRecommend";

    /** リクエストキー DMM会員ID */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /** APIキー：サイト(android) */
    public static final String API_KEY_SITE = "site";

    /** APIキー：ページ種別(index/detail) */
    public static final String API_KEY_MAIN = "main";

    /** APIキー：ナビゲーションパラメータ(タブ) */
    public static final String API_KEY_NAVI1 = "navi1";

    /** APIキー：ナビゲーションパラメータ 大フロア */
    public static final String API_KEY_NAVI2 = "navi2";

    /** APIキー：コンテントID */
    public static final String API_KEY_CONTENT_ID = "content_id";

    /** APIキー：商品タイプ */
    public static final String API_KEY_ITEMS = "items";

    /** APIキー：レスポンス形式フラグ */
    public static final String API_KEY_RESPONSE_FLAG = "response_format_flag";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_EXPLOIT_ID,
    };

    /**
     * コンストラクタ.
     *
     * @param context           context
     * @param message           メソッド名
     * @param formParams        リクエストパラメータ
     * @param entityType        レスポンスオブジェクト定義
     * @param listener          リスナ
     * @param errorListener     エラーリスナ
     */
    public GetBrowseRecommendConnection(Context context, String message, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // Java requires the base constructor to run first, so the required names are set on the
        // connection after it is built. Every key except exploit_id, such as site, main, navi1,
        // navi2, content_id, items and response_format_flag, stays outside the required list.
        super(context, message, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
