/*
 * Declares the request for Digital_Api_MylibraryContent.getContents. Its one required key,
 * contents, carries a list of small maps, each keyed by content_id and shop_name, and
 * GetSearchDataParams builds that list. The constructor fixes the message string and registers
 * contents as required with the base class.
 */
package com.galratix.app.movieplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetSearchDataConnection<T> extends ApiConnection<T> {

    public static final String MESSAGE = "Digital_Api_MylibraryContent.getContents";
    public static final String API_KEY_CONTENTS = "contents";
    public static final String API_KEY_CONTENT_ID = "content_id";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_CONTENTS
    };

    public GetSearchDataConnection(Context context, Map<String, Object> params, Class<T> klass,
                                   DmmListener<T> listener, Response.ErrorListener errorListener) {

        super(context, MESSAGE, params, klass, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
