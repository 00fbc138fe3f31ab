/*
 * Wraps the purchased-pack status call with the fixed message API_VAL_MESSAGE. The constructor
 * names all five keys as required: exploit_id, mylibrary_id, product_id, shop_name and device. A
 * caller must therefore supply every one of them.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetPackConnection<T> extends ApiConnection<T> {

    /**
     * 購入済み商品パック単位の状態取得APIメッセージ
     */
    public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.getPack";

    /**
     * パラメータ：エクスプロイトID
     */
    public static final String API_KEY_EXPLOITID = "exploit_id";
    /**
     * パラメータ：マイライブラリID
     */
    public static final String API_KEY_MYLIBRARYID = "mylibrary_id";
    /**
     * パラメータ：製品ID
     */
    public static final String API_KEY_PRODUCTID = "product_id";
    /**
     * パラメータ：ショップ名
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";
    /**
     * パラメータ：デバイス
     */
    public static final String API_KEY_DEVICE = "device";
    /**
     * 必須パラメータ
     */
    private static final String[] REQUERYED_PARAM_NAMES = {
            API_KEY_EXPLOITID, //エクスプロイトID
            API_KEY_MYLIBRARYID,
            API_KEY_PRODUCTID,
            API_KEY_SHOP_NAME,
            API_KEY_DEVICE,
    };

    /**
     * Every key defined in this class is required, so an added key becomes required only if it is
     * also added to REQUERYED_PARAM_NAMES.
     */
    public GetPackConnection(Context context, Map<String, Object> params,
                             Class<T> clazz,
                             DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
}
