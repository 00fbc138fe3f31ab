/*
 * Declares a detail request together with the key names callers use to fill its parameter map.
 * Unlike most connections here, the target string comes from the caller rather than being fixed.
 * API_MONTHLY_MESSAGE is offered as a constant, but the constructor does not use it itself. Only
 * content_id is registered as required.
 */
package com.galratix.app.movieplayer.connection.digital;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetDigitalDetailConnection<T> extends ApiConnection<T> {

    public static final String API_MONTHLY_MESSAGE = "Monthly_Api_Detail.getDetail";
    public static final String API_KEY_SHOP_TABLE_NAME = "shop_table_name";
    public static final String API_KEY_CONTENT_ID = "content_id";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_DREAM_TYPE = "dream_type";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_DEVICE = "device";
    public static final String API_KEY_IS_SMARTPHONE = "is_smartphone";
    public static final String API_KEY_IS_ADULT = "is_adult";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_CONTENT_ID
    };

    public GetDigitalDetailConnection(Context context, String url, Map<String, Object> params,
                                      Class<T> klass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, url, params, klass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * This override only calls the base implementation, so its result is exactly what
     * ApiConnection.connection returns.
     */
    @Override
    public Boolean connection() {
        return super.connection();
    }

}
