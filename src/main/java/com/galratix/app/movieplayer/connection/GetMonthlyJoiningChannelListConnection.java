/*
 * Defines a connection to Monthly_Api_Channel.getJoiningChannelList, and its key constants name
 * what callers may put into the parameter map. Only exploit_id is registered as required, so
 * vr_view_flag, view, com_only and device are optional as far as this list goes.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyJoiningChannelListConnection<T> extends ApiConnection<T> {

    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    public static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getJoiningChannelList";

    /** vr_view_flag */
    public static final String API_KEY_VR_VIEW_FLAG = "vr_view_flag";

    /** comのみ取得パラメーター */
    public static final String API_KEY_VIEW = "view";
    public static final String API_KEY_COM_ONLY = "com_only";

    /** device */
    public static final String API_KEY_DEVICE = "device";

    /**
     * exploit_id is the only entry, the same string as API_KEY_EXPLOIT_ID above.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID
    };

    /**
     * コンストラクタ.
     * @param context Context
     * @param params リクエストパラメータ
     * @param clazz 変換クラス
     * @param listener リスナー
     * @param errorListener エラーリスナー
     */
    public GetMonthlyJoiningChannelListConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
