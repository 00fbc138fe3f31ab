/*
 * Request for the API that converts a JAN barcode to content IDs. The constructor forwards its
 * arguments to ApiConnection and then registers jan_code as the only required parameter name,
 * which GetContentIdsFromJanCodeParams supplies.
 */
package com.galratix.app.vplayer.connection.barcode;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetContentIdsFromJanCodeConnection<T> extends ApiConnection<T> {

    public static final String MESSAGE = "Digital_Util_JanCode.getConvertedContentIds";

    public static final String API_KEY_JAN_CODE = "jan_code";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_JAN_CODE
    };

    public GetContentIdsFromJanCodeConnection(Context context, String message, Map<String, Object> params, Class<T> entityClass,
                                    DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, entityClass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }

}
