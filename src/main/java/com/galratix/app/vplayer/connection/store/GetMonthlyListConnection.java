/*
 * Declares the request for the Monthly_Api_List.getList call: a fixed message string, the public
 * parameter-key constants callers use to fill their request map, and the subset of keys registered
 * as required. The constructor forwards the context, message, parameter map, response class and
 * both listeners to ApiConnection, then hands over the required-name array; everything after that
 * is handled by the base class.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyListConnection<T> extends ApiConnection<T> {

    /**
     * Passed to the super constructor as the message, so every instance of this class targets the
     * same call.
     */
    private static final String API_VAL_MESSAGE = "Monthly_Api_List.getList";

    /**
     * Callers build their parameter map with these constants as keys; the map itself is handed to
     * the base class as given.
     */
    public static final String API_KEY_PRICE_MAX = "price_max";
    public static final String API_KEY_PRICE_MIN = "price_min";
    public static final String API_KEY_TRANSFER_TYPE = "transfer_type";
    public static final String API_KEY_ARTICLE = "article";
    public static final String API_KEY_ARTICLE_ID = "article_id";
    public static final String API_KEY_NAVI1 = "navi1";
    public static final String API_KEY_NAVI2 = "navi2";
    /**
     * subdevice and channel are the only two declared keys left out of REQUIRED_PARAM_NAMES.
     */
    public static final String API_KEY_SUBDEVICE = "subdevice";
    public static final String API_KEY_CHANNEL = "channel";
    public static final String API_KEY_LIMIT = "limit";
    public static final String API_KEY_DEBUG = "debug";
    public static final String API_KEY_SCHEDULE = "schedule";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_DEVICE = "device";
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_RELEASE_DATE = "release_date";
    public static final String API_KEY_PLAY_BEGIN = "play_begin";
    public static final String API_KEY_CONDITION = "condition";
    public static final String API_KEY_ENABLE_FLAG = "enable_flag";
    public static final String API_KEY_FLOOR = "floor";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";
    public static final String API_KEY_RESERVE = "reserve";
    public static final String API_KEY_VIEW = "view";
    public static final String API_KEY_ADULT_FLAG = "adult_flag";
    public static final String API_KEY_SITE = "site";
    public static final String API_KEY_ANDROID_APP_FLAG = "androidapp_flag";
    public static final String API_KEY_LIST_FLAG = "list_flag";
    public static final String API_KEY_TRANSLATE_FLAG = "translate_flag";
    public static final String API_KEY_USER_AGENT = "useragent";
    public static final String API_KEY_MORE_INFO_FLAG = "more_info_flag";
    public static final String API_KEY_V_LIMIT = "v_limit";

    /**
     * Holds 29 of the 31 declared keys, with schedule placed after reserve rather than in
     * declaration order. The array is static, so every instance registers the same array object.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PRICE_MAX,
            API_KEY_PRICE_MIN,
            API_KEY_TRANSFER_TYPE,
            API_KEY_ARTICLE,
            API_KEY_ARTICLE_ID,
            API_KEY_NAVI1,
            API_KEY_NAVI2,
            API_KEY_LIMIT,
            API_KEY_DEBUG,
            API_KEY_SORT,
            API_KEY_DEVICE,
            API_KEY_PAGE,
            API_KEY_RELEASE_DATE,
            API_KEY_PLAY_BEGIN,
            API_KEY_CONDITION,
            API_KEY_ENABLE_FLAG,
            API_KEY_FLOOR,
            API_KEY_FOREIGN_FLAG,
            API_KEY_RESERVE,
            API_KEY_SCHEDULE,
            API_KEY_VIEW,
            API_KEY_ADULT_FLAG,
            API_KEY_SITE,
            API_KEY_ANDROID_APP_FLAG,
            API_KEY_LIST_FLAG,
            API_KEY_TRANSLATE_FLAG,
            API_KEY_USER_AGENT,
            API_KEY_MORE_INFO_FLAG,
            API_KEY_V_LIMIT
    };

    /**
     * Instantiates a new monthly api list connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlyListConnection(final Context context,
                                    final Map<String, Object> parameter,
                                    final Class<T> clazz,
                                    final DmmListener<T> listener,
                                    final Response.ErrorListener errorListener) {
        // Java requires the super call first; it receives the class-wide message rather than one
        // supplied by the caller.
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        // Runs once the base part is built, so the required names are set on every instance before
        // the constructor returns and before any caller can use it.
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
