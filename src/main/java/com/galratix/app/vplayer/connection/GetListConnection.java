/*
 * Wraps the library-list API call: the constructor fixes the message to API_VAL_MESSAGE and
 * forwards the caller's parameter map, result class and listeners to ApiConnection. It then passes
 * the base object the list of required keys. The public key and value constants are the names
 * GetListParams uses to fill that map. A caller therefore builds the map there first and passes it
 * in here.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetListConnection<T> extends ApiConnection<T> {

    public static final String API_VAL_MESSAGE = "Digital_Api_v2_Mylibrary.getList";
    // パラメータ：エクスプロイトID
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    // パラメータ：VR表示フラグ
    public static final String API_KEY_VR_VIEW_FLAG = "vr_view_flag";
    // パラメータ：ページ
    public static final String API_KEY_PAGE = "page";
    // パラメータ：ショップ名
    public static final String API_KEY_SHOP_NAME = "shop_name";
    // パラメータ：マーキングの有無
    public static final String API_KEY_MARKING = "marking";
    // パラメータ：TOP画面API全提供
    public static final String API_KEY_ALL_GET_APP_FLAG = "all_get_app_flag";
    // パラメータ：デバイス
    public static final String API_KEY_DEVICE = "device";
    // value:android
    public static final String DEVICE_ANDROID = "android";
    // パラメータ：リミット
    public static final String API_KEY_LIMIT = "limit";
    // パラメータ：ソート
    public static final String API_KEY_SORT = "sort";
    // ソート指定：降順(デフォルト)
    public static final String SORT_DESC = "desc";
    // ソート指定：昇順
    public static final String SORT_ASC = "asc";
    // パラメータ：サイト
    public static final String API_KEY_SITE = "site";
    // com 番組のみ
    public static final String COM_ONLY = "com";
    // パラメータ：最後に取得したマイライブラリID
    public static final String API_KEY_LAST_MYLIBRARY_ID = "last_mylibrary_id";

    /**
     * Only exploit_id is named as required here, so page, limit, sort, site and the other keys
     * above are optional as far as this list goes.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID     // エクスプロイトID
    };

    public GetListConnection(Context context, Map<String, Object> params,
                                              Class<T> clazz,
                                              DmmListener<T> listener, Response.ErrorListener errorListener) {
        // The message is always API_VAL_MESSAGE; callers cannot choose another one through this
        // constructor.
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        // This call comes after super() because Java runs the superclass constructor first, so the
        // required names go to an already built base object.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
