/*
 * Declares the shop genre request with three keys, all of which are registered as required, while
 * most connections here mark only one. The message string is private, so callers can set only the
 * map and the callbacks. The constructor forwards these to ApiConnection and then sets the
 * required names.
 */
package com.galratix.app.movieplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Connection for Monthly_Api_Genre.getRelatedShopGenre.
 */
public class GetRelatedShopGenreConnection<T> extends ApiConnection<T> {

    private static final String API_VAL_MESSAGE = "Monthly_Api_Genre.getRelatedShopGenre";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_DISPLAY = "display";
    public static final String API_KEY_DEVICE = "device";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_DISPLAY,
            API_KEY_DEVICE
    };

    public GetRelatedShopGenreConnection(Context context, Map<String, Object> params,
                                         Class<T> klass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, klass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
