/*
 * Builds the request for the method that looks up package details by content URI. The method name,
 * caller parameters, result class and listener go to ApiConnection unchanged. Only exploit_id is
 * then set as a required key, although callers put the URIs under content_uris.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * contentのコンテントuriから、パッケージ詳細のコネクションを返す
 *
 * @param <T>
 */
public class GetContentInfoByContentURIConnection<T> extends ApiConnection<T> {

    /** パッケージ詳細取得 */
    public static final String API_VAL_MESSAGE = "Smartphone_Api_Content.GetContentInfoByContentURI";

    /** exploit_id */
    public static final String KEY_EXPLOIT_ID = "exploit_id";
    /** uri */
    public static final String API_KEY_CONTENT_URI = "content_uris";

    /**
     * content_uris is not in this list; only exploit_id is required here.
     */
    private static final String[] REQUERYED_PARAM_NAMES = {KEY_EXPLOIT_ID,};

    /**
     * Constructor.
     *
     * @param context
     *            Context.
     * @param params
     *            Connection params.
     * @param entityClass
     *            Result object.
     * @param listener
     *            DmmListener.
     */
    public GetContentInfoByContentURIConnection(final Context context, final Map<String, Object> params,
                                      final Class<T> entityClass, final DmmListener<T> listener) {
        super(context, API_VAL_MESSAGE, params, entityClass, listener);
        // Runs after the base constructor, once the method name and parameters are stored.
        super.setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
}
