/*
 * Request for the bookmark list API. The constructor forwards to ApiConnection and registers
 * exploit_id and limit as required parameter names. The key constants cover paging, sorting, view
 * limits and foreign-content flags, and GetDigitalBookMarkListParams always puts both required
 * keys.
 */
package com.galratix.app.vplayer.connection.digitalbookmark;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetDigitalBookMarkListConnection<T> extends ApiConnection<T> {

    public static final String MESSAGE = "Digital_Api_Bookmark.getBookmark";

    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_CATEGORY = "category";
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_VIEW = "view";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_ANDROIDAPP_FLAG = "androidapp_flag";
    public static final String API_KEY_PURCHASED = "purchased";
    public static final String API_KEY_LIMIT = "limit";
    /**
     * Not filled in by GetDigitalBookMarkListParams, so is_pricechange is in the map only if a
     * caller adds it afterwards.
     */
    public static final String API_KEY_IS_PRICE_CHANGE = "is_pricechange";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";
    public static final String API_KEY_HAS_UNAVAILABLE_FOREIGN_CONTENT = "has_unavailable_foreign_content";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_EXPLOIT_ID,
            API_KEY_LIMIT
    };

    public GetDigitalBookMarkListConnection(Context context, String message, Map<String, Object> params, Class<T> entityClass,
                                            DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, entityClass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }

}
