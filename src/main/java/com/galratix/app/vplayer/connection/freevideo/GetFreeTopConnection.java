/*
 * Sets up the call that fetches the free video top data. The constructor forwards the fixed
 * API_MESSAGE, parameter map and listeners to ApiConnection and registers is_sp as the one
 * required name; foreign_flag is an extra key that GetFreeTopParams also sets.
 */
package com.galratix.app.vplayer.connection.freevideo;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetFreeTopConnection<T> extends ApiConnection<T> {
    @Override
    public Boolean connection() {
        return super.connection();
    }

    public GetFreeTopConnection(Context context, Map<String, Object> mapParams,
                                Class<T> responseClass, DmmListener<T> successListener,
                                Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, mapParams, responseClass, successListener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    public static final String API_MESSAGE = "LiteVideo_Api_Top.getTop";

    /**
     * The name is written as a literal rather than as API_KEY_ISSP, so the two must be kept equal
     * by hand.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            "is_sp"
    };

    // SPコンテンツのみ
    public static final String API_KEY_ISSP = "is_sp";

    // 海外可能フラグ
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";

}
