/*
 * Request for the bestseller search API. The constructor forwards all arguments to ApiConnection
 * and registers an empty required-name list, so no parameter is marked required. The label, sort,
 * limit and search_params keys are the names GetBestsellerListParams fills in, and nothing beyond
 * construction is overridden.
 */
package com.galratix.app.vplayer.connection.barcode;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetBestsellerListConnection<T> extends ApiConnection<T> {

    public static final String MESSAGE = "Search.bestsellerList";

    public static final String API_KEY_LABEL = "label";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_LIMIT = "limit";
    public static final String API_KEY_SEARCH_PARAMS = "search_params";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {
    };

    public GetBestsellerListConnection(Context context, String message, Map<String, Object> params, Class<T> entityClass,
                                       DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, entityClass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }

}
