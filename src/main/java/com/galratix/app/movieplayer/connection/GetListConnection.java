/*
 * Wraps the Digital_Api_v2_Mylibrary.getList API in an ApiConnection and collects the parameter
 * keys and fixed values that GetListParams uses to build its request maps. A caller builds a map
 * with GetListParams and passes it here with a model class and listeners. The constructor then
 * registers exploit_id as the only required key.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * List APIのためのコネクション.
 * @param <T> ModelClass
 */
public class GetListConnection<T> extends ApiConnection<T> {

    /**
     * Public so that other code can refer to the message this connection always sends, since the
     * constructor takes no message argument.
     */
    public static final String API_VAL_MESSAGE = "Digital_Api_v2_Mylibrary.getList";
    /**
     * device=android固定
     */
    public static final String API_KEY_DEVICE = "device";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    /**
     * サイト名
     */
    public static final String API_KEY_SITE = "site";
    /**
     * マーキング状況の有無
     */
    public static final String API_KEY_MARKING = "marking";
    /**
     * 前回の最後のlast_mylibrary_id
     */
    public static final String API_KEY_LATEST_MYLIBRARY_ID = "last_mylibrary_id";
    /**
     * VR獲得フラグ
     */
    public static final String API_KEY_VR_VIEW_FLAG = "vr_view_flag";
    /**
     * 取得ソート順
     */
    public static final String API_KEY_SORT = "sort";
    /**
     * コンテンツ提供元の指定
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";
    /**
     * 全件取得フラグ
     */
    public static final String API_KEY_ALL_GET_APP_FLAG = "all_get_app_flag";
    /**
     * 一覧取得数
     */
    public static final String API_KEY_LIMIT = "limit";
    /**
     * ページ
     */
    public static final String API_KEY_PAGE = "page";
    /**
     * A per-page count kept as the text "10", so it fits String parameters such as the setLimit
     * argument of GetListParams.getFetchAllParameter.
     */
    public static final String LIST_PAGE_PER_LIMIT = "10";
    /**
     * com固定
     */
    public static final String COM_ONLY = "com";
    /**
     * android固定
     */
    public static final String DEVICE_ANDROID = "android";
    /**
     * asc 昇順
     */
    public static final String SORT_ASC = "asc";
    /**
     * desc 降順
     */
    public static final String SORT_DESC = "desc";

    /**
     * Written as the literal "exploit_id", which equals API_KEY_EXPLOIT_ID. Renaming that key
     * means changing both places.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            "exploit_id"
    };

    /**
     * コンストラクタ.
     *
     * @param context       Context
     * @param params        リクエストパラメータ
     * @param clazz         変換クラス
     * @param listener      リスナー
     * @param errorListener エラーリスナー
     */
    public GetListConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T>
            listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
