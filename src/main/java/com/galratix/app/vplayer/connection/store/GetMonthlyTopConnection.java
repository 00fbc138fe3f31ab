package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Request for Monthly_Api_Top.getTop. Every declared key except foreign_flag is listed as
 * required.
 */
public class GetMonthlyTopConnection<T> extends ApiConnection<T> {

    private static final String API_VAL_MESSAGE = "Monthly_Api_Top.getTop";

    public static final String API_KEY_MODULE = "module";
    public static final String API_KEY_CONTROLLER = "controller";
    public static final String API_KEY_ACTION = "action";
    public static final String API_KEY_SEPARATOR1 = "separator1";
    public static final String API_KEY_SEPARATOR2 = "separator2";
    /**
     * This key value is camelCase, unlike the snake_case keys around it. Editing the string
     * changes the map key callers write.
     */
    public static final String API_KEY_FIRST_ACCESS_FORIGN = "firstAccessForeign";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_IS_SMARTPHONE = "is_smartphone";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";

    /**
     * Nine required names. foreign_flag is declared above but left out of this list.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_MODULE,
            API_KEY_CONTROLLER,
            API_KEY_ACTION,
            API_KEY_SEPARATOR1,
            API_KEY_SEPARATOR2,
            API_KEY_FIRST_ACCESS_FORIGN,
            API_KEY_SHOP_NAME,
            API_KEY_IS_SMARTPHONE,
            API_KEY_EXPLOIT_ID
    };

    /**
     * GetMonthlyTopConnection instantiation with Context.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlyTopConnection(Context context,
                                   Map<String, Object> parameter,
                                   Class<T> clazz,
                                   DmmListener<T> listener,
                                   Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
