package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Request for Monthly_Api_Series.getSeriesByRuby. Its keys match GetMonthlySeriesConnection,
 * except that initial takes the place of device.
 */
public class GetMonthlySeriesByRubyConnection<T> extends ApiConnection<T> {

    private static final String API_VAL_MESSAGE = "Monthly_Api_Series.getSeriesByRuby";

    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_SUB_SHOP_NAME = "sub_shop_name";
    public static final String API_KEY_INITIAL = "initial";
    public static final String API_KEY_V_LIMIT = "v_limit";

    /**
     * The trailing comma after API_KEY_V_LIMIT is legal Java and adds no element, so the array
     * holds six names.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_SORT,
            API_KEY_SUB_SHOP_NAME,
            API_KEY_INITIAL,
            API_KEY_V_LIMIT,
    };

    /**
     * Instantiates a new monthly series by ruby connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlySeriesByRubyConnection(final Context context,
                                            final Map<String, Object> parameter,
                                            final Class<T> clazz,
                                            final DmmListener<T> listener,
                                            final Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
