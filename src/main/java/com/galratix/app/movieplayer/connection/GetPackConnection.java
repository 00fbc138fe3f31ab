/*
 * Defines a connection to Digital_Api_Mylibrary.getPack with a fixed message; callers pass a
 * parameter map, a model class and listeners. All five public keys, exploit_id, mylibrary_id,
 * product_id, shop_name and device, are registered as required right after the base ApiConnection
 * is built. A map lacking any of them therefore does not meet this connection's required list.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetPackConnection<T> extends ApiConnection<T> {

    /**
     * 接続先
     */
    public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.getPack";

    /**
     * api_key define.
     */
    public static final String API_KEY_EXPLOITID = "exploit_id";
    public static final String API_KEY_MYLIBRARYID = "mylibrary_id";
    public static final String API_KEY_PRODUCTID = "product_id";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_DEVICE = "device";

    /**
     * 必須パラメータ名
     */
    private static final String[] REQUERYED_PARAM_NAMES = new String[]{
            API_KEY_EXPLOITID,
            API_KEY_MYLIBRARYID,
            API_KEY_PRODUCTID,
            API_KEY_SHOP_NAME,
            API_KEY_DEVICE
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
    public GetPackConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        // Every key declared in this class is in this array, so adding a key here and to the array
        // makes it required as well.
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }

}
