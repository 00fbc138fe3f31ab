/*
 * Request wrapper built on ApiConnection, which receives the context, API name, parameters,
 * response class T and both listeners unchanged. The public constants are string keys and API
 * method names for callers to use when building a request. The only behavior added here is
 * registering exploit_id as a required parameter name.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class BookMarkConnection<T> extends ApiConnection<T> {

    public static final String API_KEY_ITEM_INFO = "item_info";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_CONTENT_ID = "content_id";
    public static final String API_KEY_SHOP = "shop_name";
    public static final String ADD_MESSAGE = "Monthly_Api_Bookmark.addBookmark";
    public static final String REMOVE_MESSAGE = "Monthly_Api_Bookmark.deleteBookmark";

    /**
     * Handed to setRequiredParamNames right after the superclass constructor has received the
     * parameter map.
     */
    private static final String[] REQUIRED_PARAMS_NAMES = new String[] {
            API_KEY_EXPLOIT_ID,
    };

    public BookMarkConnection(Context context, String api, Map<String, Object> params, Class<T> responseClass,
            DmmListener<T> dmmListener, Response.ErrorListener errorListener) {
        super(context, api, params, responseClass, dmmListener, errorListener);

        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
