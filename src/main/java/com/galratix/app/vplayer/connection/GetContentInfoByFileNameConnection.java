/*
 * Builds the request for the method that looks up package details by file name. The method name,
 * caller parameters, result class and listener go to ApiConnection unchanged. Only exploit_id is
 * then set as a required key, although callers put the names under file_names.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ファイル名からパッケージ詳細取得のコネクションを返す
 *
 * @param <T>
 */
public class GetContentInfoByFileNameConnection<T> extends ApiConnection<T> {

    /** パッケージ詳細取得 */
    public static final String API_VAL_MESSAGE = "Smartphone_Api_Content.GetContentInfoByFileName";

    /** exploit_id */
    public static final String KEY_EXPLOIT_ID = "exploit_id";
    /** file_names */
    public static final String API_KEY_FILE_NAMES = "file_names";

    /**
     * file_names is not in this list; only exploit_id is required here.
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
    public GetContentInfoByFileNameConnection(final Context context, final Map<String, Object> params,
                                      final Class<T> entityClass, final DmmListener<T> listener) {
        super(context, API_VAL_MESSAGE, params, entityClass, listener);
        // Runs after the base constructor, once the method name and parameters are stored.
        super.setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
}
