package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * One class serves two ranking methods, with the message chosen by the caller.
 * API_VAL_MESSAGE_SERIES and API_VAL_MESSAGE_RANKING are the public constants naming them. Both
 * methods share the same eight required names.
 */
public class GetMonthlyRankingConnection<T> extends ApiConnection<T> {

    public static final String API_VAL_MESSAGE_SERIES = "Monthly_Api_Ranking.getSeries";
    public static final String API_VAL_MESSAGE_RANKING = "Monthly_Api_Ranking.getRanking";

    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_TYPE = "type";
    public static final String API_KEY_TERM_URL = "term_url";
    public static final String API_KEY_IS_SMART_PHONE = "is_smartphone";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_TERM = "term";
    public static final String API_KEY_YEAR = "year";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_TYPE,
            API_KEY_YEAR,
            API_KEY_TERM_URL,
            API_KEY_V_LIMIT,
            API_KEY_IS_SMART_PHONE,
            API_KEY_TERM
    };

    /**
     * Instantiates a new monthly ranking connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlyRankingConnection(final Context context,
                                       final String API_VAL_MESSAGE,
                                       final Map<String, Object> parameter,
                                       final Class<T> clazz,
                                       final DmmListener<T> listener,
                                       final Response.ErrorListener errorListener) {
        // API_VAL_MESSAGE here is the constructor parameter holding the caller's message. This
        // class declares no field of that name.
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
