/*
 * Request object for the Digital_Api_Mylibrary.getDetail call, which fetches the detail of a
 * purchased item. GetPurchasedDetailParams fills the request map using the key constants here,
 * several of which are package-private and so visible only within this package. The caller
 * supplies the call name, and connection() simply delegates to ApiConnection.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * デジタル商品詳細取得クラス.
 */
public class GetPurchasedDetailConnection<T> extends ApiConnection<T> {

    /**
     * 商品ID
     */
    static final String API_KEY_PRODUCT_ID = "product_id";

    /**
     * デジタル商品詳細取得メッセージ文字列.
     */
    public static final String API_DIGITAL_MESSAGE = "Digital_Api_Mylibrary.getDetail";

    /**
     * マイライブラリID.
     */
    static final String API_KEY_MY_LIBRARY_ID = "mylibrary_id";

    /**
     * ユーザID.
     */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /**
     * デバイスタイプ.
     */
    public static final String API_KEY_DEVICE = "device";

    /**
     * ショップ名.
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    static final String DEVICE_ANDROID = "android";

    /**
     * Only product_id is declared as required; GetPurchasedDetailParams still fills the other
     * keys.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PRODUCT_ID
    };


    public GetPurchasedDetailConnection(Context context, String api, Map<String, Object> req,
            Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, api, req, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * Volley実行
     */
    @Override
    public Boolean connection() {

        // Returns the base class result unchanged.
        Boolean ret = super.connection();

        return ret;
    }
}
