package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * The Class GetMonthlyRankingActressConnection.
 */
public class GetMonthlyRankingActressConnection<T> extends ApiConnection<T> {

    /**
     * The Constant PARAM_KEY_PAGE.
     */
    public static final String PARAM_KEY_PAGE = "1";

    /**
     * The Constant PARAM_PAGE_LIMIT.
     */
    public static final String PARAM_PAGE_LIMIT = "10";

    /**
     * The Constant PARAM_MAX_PAGE.
     */
    public static final String PARAM_MAX_PAGE = "1";

    /**
     * The Constant API_VAL_MESSAGE.
     */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Ranking.getActress";

    /**
     * The PARAM_ constants above are values, not keys. GetMonthlyRankingActressParams puts
     * PARAM_KEY_PAGE under page, PARAM_PAGE_LIMIT under page_limit and PARAM_MAX_PAGE under
     * max_page. All three are strings: page 1, 10 per page and one page go into the map as "1",
     * "10" and "1".
     */
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_TERM = "term";
    public static final String API_KEY_YEAR = "year";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_PAGE_LIMIT = "page_limit";
    public static final String API_KEY_MAX_PAGE = "max_page";

    /**
     * All six keys are listed as required. This includes year, which
     * GetMonthlyRankingActressParams fills with null.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_TERM,
            API_KEY_YEAR,
            API_KEY_SHOP_NAME,
            API_KEY_PAGE_LIMIT,
            API_KEY_MAX_PAGE
    };

    /**
     * Instantiates a new monthly ranking actress connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlyRankingActressConnection(final Context context,
                                              final Map<String, Object> parameter,
                                              final Class<T> clazz,
                                              final DmmListener<T> listener,
                                              final Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
