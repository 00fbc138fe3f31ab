/*
 * Request for the bookmark delete API. The constructor forwards to ApiConnection and registers
 * exploit_id and item_info as required parameter names, the two keys DeleteDigitalBookMarkParams
 * fills. Nothing beyond construction is overridden.
 */
package com.galratix.app.vplayer.connection.digitalbookmark;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class DeleteDigitalBookMarkConnection<T> extends ApiConnection<T> {

    public static final String MESSAGE = "Digital_Api_Bookmark.deleteBookmark";

    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    public static final String API_KEY_ITEM_INFO = "item_info";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_EXPLOIT_ID,
            API_KEY_ITEM_INFO
    };

    public DeleteDigitalBookMarkConnection(Context context, String message, Map<String, Object> params, Class<T> entityClass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, entityClass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }

}
