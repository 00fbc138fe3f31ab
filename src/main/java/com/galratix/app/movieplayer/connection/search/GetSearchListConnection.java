/*
 * Declares the key names and the default page size for search list requests. The caller supplies
 * the target string, and SEARCH_MESSAGE is available as a constant for it. Only searchstr is
 * registered as required. GetSearchListParams fills a map using these keys.
 */
package com.galratix.app.movieplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetSearchListConnection<T> extends ApiConnection<T> {

    // API関連
    public static final String API_KEY_LIMIT = "limit";
    public static final String API_KEY_LABEL = "label";
    public static final String API_KEY_MODEL = "model";
    public static final String SEARCH_MESSAGE = "Search.list";
    public static final String API_KEY_CONTENT_IDS = "content_ids";
    public static final String API_KEY_SITE = "site";
    public static final String API_KEY_OFFSET = "offset";
    public static final String API_KEY_RELATED = "related";
    public static final String API_KEY_SEARCH_OPTION = "search_option";
    public static final String API_KEY_SEARCH_PARAMS = "search_params";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_SEARCH_STR = "searchstr";
    /**
     * This is an int, whereas GetSearchListParams turns its int limit argument into a string, for
     * example 30 into "30", before storing it.
     */
    public static final int API_VALUE_LIMIT = 30;
    public static final String API_KEY_FOREIGN = "foreign";
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_SEARCH_STR
    };

    public GetSearchListConnection(Context context, String message, Map<String, Object> params,
                                   Class<T> klass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, klass, listener, errorListener);

        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
