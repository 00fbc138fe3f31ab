/*
 * Connection for fetching a bookmark list. The first constructor fixes the method string to
 * MESSAGE, and the second takes one from the caller, such as DIGITAL_BOOKMARK_MESSAGE. Both
 * register exploit_id as the only required parameter name. The key constants name the request
 * parameters, most of which GetBookMarkListParams fills.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetBookMarkListConnection<T> extends ApiConnection<T> {
    // API定数
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_SHOP = "shop";
    public static final String API_KEY_LIMIT = "limit";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_PURCHASED = "purchased";
    public static final String API_KEY_ANDROID_APP_FLAG = "androidapp_flag";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";
    public static final String API_KEY_V_LIMIT = "v_limit";

    /**
     * Camel-cased, unlike the other keys, and not set by GetBookMarkListParams.
     */
    public static final String API_KEY_FILTER_LEVEL = "filteringLevel";


    /* Connection Message */
    // ブックマーク一覧用
    private static final String MESSAGE = "Monthly_Api_Bookmark.getBookmark";
    public static final String DIGITAL_BOOKMARK_MESSAGE = "Digital_Api_Bookmark.getBookmark";


    /**
     * Shared by both constructors, so both request forms need the same single key.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID,
    };

    /**
     * Uses the private MESSAGE, which is reachable only through this constructor.
     */
    public GetBookMarkListConnection(Context context, Map<String, Object> param,
                                     Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, MESSAGE, param, clazz, listener, errorListener);

        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * Use this form for any bookmark-list method other than MESSAGE.
     */
    public GetBookMarkListConnection(Context context, String apiMessage, Map<String, Object> param, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, apiMessage, param, clazz, listener, errorListener);

        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
