package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * The message comes from the caller. API_STATUS_MESSAGE is a public constant available for that
 * argument.
 */
public class GetMonthlyStatusConnection<T> extends ApiConnection<T> {

    public static final String API_STATUS_MESSAGE = "Monthly_Api_Status.getStatus";

    public static final String API_KEY_CHANNEL_ADDITIONAL_INFO = "channel_additional_info";
    public static final String API_KEY_NAME_EN = "name_en";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /**
     * Only name_en is listed as required. channel_additional_info and exploit_id are declared keys
     * that are not in this list.
     */
    private static final String[] REQUIRED_PARAM = {
            API_KEY_NAME_EN,
    };

    /**
     * Instantiates a new monthly status connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlyStatusConnection(final Context context,
                                      final String apiMessage,
                                      final Map<String, Object> parameter,
                                      final Class<T> clazz,
                                      final DmmListener<T> listener,
                                      final Response.ErrorListener errorListener) {
        super(context, apiMessage, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAM);
    }
}
