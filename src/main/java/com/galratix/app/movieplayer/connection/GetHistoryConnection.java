/*
 * Builds a play-history connection whose API message is fixed and private, so callers only choose
 * the parameter map, the model class and the listeners. The public key constants name the
 * parameters a caller may put into the map. Of these, only exploit_id is registered as required,
 * through setRequiredParamNames, right after the base ApiConnection is set up.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetHistoryConnection<T> extends ApiConnection<T> {

    private static final String API_MESSAGE = "Monthly_Api_PlayHistory.getPlayHistory";

    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    public static final String API_KEY_SHOP = "shop";
    public static final String API_KEY_ANDROID_APP_FLAG = "androidapp_flag";
    public static final String API_KEY_V_LIMIT = "v_limit";
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_SORT = "sort";

    /**
     * Only exploit_id is listed, so shop, page, sort and the other keys above are optional as far
     * as this array goes.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID
    };

    /**
     * コンストラクタ.
     *
     * @param context 　　Context
     * @param params      リクエストパラメータ
     * @param clazz       変換クラス
     * @param listener    リスナー
     * @param errorListener エラーリスナー
     */
    public GetHistoryConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
