/*
 * Request for the detail API, with two message constants, one for digital and one for monthly
 * detail. The constructor forwards to ApiConnection and registers content_id as the only required
 * parameter name. The parameter keys match those filled by GetDigitalDetailParams.
 */
package com.galratix.app.vplayer.connection.digital;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetDigitalDetailConnection<T> extends ApiConnection<T> {

    public static final String API_MESSAGE = "Digital_Api_Detail.getDetail";
    public static final String API_MONTHLY_MESSAGE = "Monthly_Api_Detail.getDetail";

    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_CONTENT_ID = "content_id";
    public static final String API_KEY_DREAM_TYPE = "dream_type";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_IS_SMARTPHONE = "is_smartphone";
    public static final String API_KEY_IS_ADULT = "is_adult";
    public static final String API_KEY_POINTCAMPAIGN = "pointCampaign";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_CONTENT_ID
    };

    public GetDigitalDetailConnection(Context context, String message, Map<String, Object> params, Class<T> entityClass,
                                      DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, entityClass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * Adds nothing to the base behaviour: it returns whatever ApiConnection.connection() returns.
     */
    @Override
    public Boolean connection() {
        return super.connection();
    }
}
