package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Request for Monthly_Api_Channel.getPremiumChannelList. device is the only key this class defines
 * and also its only required name.
 */
public class GetMonthlyPremiumChannelListConnection<T> extends ApiConnection<T> {

    private static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getPremiumChannelList";
    public static final String API_KEY_DEVICE = "device";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_DEVICE
    };

    /**
     * Instantiates a new monthly premium channel list connection.
     *
     * @param context       the context to get read the error response
     * @param parameter     the DMM HTTP request parameter
     * @param clazz         the class to cast gson response
     * @param listener      the listener for getting response
     * @param errorListener the listener for getting error response
     */
    public GetMonthlyPremiumChannelListConnection(final Context context,
                                                  final Map<String, Object> parameter,
                                                  final Class<T> clazz,
                                                  final DmmListener<T> listener,
                                                  final Response.ErrorListener errorListener) {
        // The message is the class constant. Unlike GetMonthlyStatusConnection, callers cannot
        // pass a different message.
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
