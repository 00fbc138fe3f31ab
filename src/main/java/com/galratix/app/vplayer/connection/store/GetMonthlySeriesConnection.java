package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Request for Monthly_Api_Series.getSeries. It has the same keys as
 * GetMonthlySeriesByRubyConnection, with device in place of initial, and all six are listed as
 * required.
 */
public class GetMonthlySeriesConnection<T> extends ApiConnection<T> {

    private static final String API_VAL_MESSAGE = "Monthly_Api_Series.getSeries";

    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_SUB_SHOP_NAME = "sub_shop_name";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_DEVICE = "device";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_SORT,
            API_KEY_SUB_SHOP_NAME,
            API_KEY_V_LIMIT,
            API_KEY_DEVICE
    };

    /**
     * Instantiates a new monthly series connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlySeriesConnection(final Context context,
                                      final Map<String, Object> parameter,
                                      final Class<T> clazz,
                                      final DmmListener<T> listener,
                                      final Response.ErrorListener errorListener) {
        // The message is fixed here. The by-ruby variant is a separate class rather than a
        // different message argument.
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
