/*
 * Generic API connection for bookmark add and remove calls. The caller chooses the API method
 * string, such as ADD_MESSAGE, REMOVE_MESSAGE or ADD_DIGITAL_MESSAGE, and supplies the parameter
 * map. Each instance registers exploit_id with the base connection as its only required parameter
 * name.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class BookMarkConnection<T> extends ApiConnection<T> {
    /* API KEY */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_SHOP = "shop_name";
    public static final String API_KEY_PRODUCT_ID = "product_id";
    public static final String API_KEY_CONTENT_ID = "content_id";
    public static final String API_KEY_ITEM_INFO = "item_info";
    public static final String ADD_MESSAGE = "Monthly_Api_Bookmark.addBookmark";
    public static final String REMOVE_MESSAGE = "Monthly_Api_Bookmark.deleteBookmark";
    public static final String ADD_DIGITAL_MESSAGE ="Digital_Api_Bookmark.addBookmark";

    /**
     * Only exploit_id is listed. shop_name, product_id, content_id and item_info are not
     * registered as required.
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_EXPLOIT_ID,
    };

    public BookMarkConnection(
            Context context,
            String method,
            Map<String, Object> param,
            Class<T> clazz,
            DmmListener<T> listener,
            Response.ErrorListener errorListener) {
        super(context, method, param, clazz, listener, errorListener);

        // Registered after super so it applies to the connection the base constructor has just set
        // up.
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
