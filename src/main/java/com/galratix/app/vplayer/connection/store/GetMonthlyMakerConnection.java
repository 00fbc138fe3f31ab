package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Request for Monthly_Api_Maker.getMaker. The required-name list holds exactly shop_name and
 * device.
 */
public class GetMonthlyMakerConnection<T> extends ApiConnection<T> {

    private static final String API_VAL_MESSAGE = "Monthly_Api_Maker.getMaker";

    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_DEVICE = "device";

    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_DEVICE
    };

    /**
     * Instantiates a new get monthly maker connection.
     *
     * @param context       the context
     * @param parameter     the parameter
     * @param clazz         the class
     * @param listener      the listener
     * @param errorListener the error listener
     */
    public GetMonthlyMakerConnection(final Context context,
                                     final Map<String, Object> parameter,
                                     final Class<T> clazz,
                                     final DmmListener<T> listener,
                                     final Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, parameter, clazz, listener, errorListener);
        // The message is fixed by the class, and the required names are set immediately after
        // super.
        this.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
