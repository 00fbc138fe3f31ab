/*
 * Declares the request for a purchased item's detail, along with the key names and device value
 * that GetPurchasedDetailParams writes into its maps. The two constructors differ only in the
 * target string: one fixes it to Digital_Api_Mylibrary.getDetail, and the other takes it from the
 * caller. Both then register product_id as the only required name.
 */
package com.galratix.app.movieplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetPurchasedDetailConnection<T> extends ApiConnection<T> {

    public static final String API_DIGITAL_MESSAGE = "Digital_Api_Mylibrary.getDetail";

    /**
     * These two keys and the device value are package-private, unlike the public keys, so only
     * classes in this package, such as GetPurchasedDetailParams, reference them.
     */
    static final String API_KEY_MY_LIBRARY_ID = "mylibrary_id";
    static final String API_KEY_PRODUCT_ID = "product_id";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_DEVICE = "device";

    static final String DEVICE_ANDROID = "android";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PRODUCT_ID
    };

    public GetPurchasedDetailConnection(Context context, Map<String, Object> params, Class<T> klass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_DIGITAL_MESSAGE, params, klass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    public GetPurchasedDetailConnection(Context context, String url, Map<String, Object> params, Class<T> klass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, url, params, klass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    @Override
    public Boolean connection() {
        return super.connection();
    }
}
