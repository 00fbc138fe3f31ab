/*
 * Builds the request for the Monthly joined-channel list method. Both constructors pass the method
 * name, the caller's parameter map, the result class and the listener to ApiConnection. The second
 * one also passes a Volley error listener. Both then give the base class exploit_id as the only
 * required key, so the device and view keys declared here are optional as far as this class is
 * concerned.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * GetMonthlyListリクエストパラメータを設定し、ApiConnectionへ返すクラス.
 *
 * @param <T>
 *          APIレスポンス
 */
public class GetMonthlyListConnection<T> extends ApiConnection<T> {

    /** Monthlyチャンネル一覧取得のAPIコンテンツ */
    public static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getJoiningChannelList";

    /** exploit_idのAPIパラメータキー */
    public static final String API_KEY_EXPLOITID = "exploit_id";
    /** deviceのAPIパラメータキー */
    public static final String API_KEY_DEVICE = "device";
    /** viewのAPIパラメータキー */
    public static final String API_KEY_VIEW = "view";

    /**
     * Holds exploit_id alone; API_KEY_DEVICE and API_KEY_VIEW are not part of it.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {API_KEY_EXPLOITID,};

    /**
     * コンストラクタ.
     *
     * @param context
     *          Context
     * @param params
     *          APIに必要なパラメータ
     * @param entityClass
     *          Classオブジェクト
     * @param listener
     *          レスポンスリスナー
     */
    public GetMonthlyListConnection(final Context context, final Map<String, Object> params,
                                    final Class<T> entityClass, final DmmListener<T> listener) {
        super(context, API_VAL_MESSAGE, params, entityClass, listener);
        // Set after super returns, so the required list applies to the base connection built by
        // that call.
        super.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * コンストラクタ.
     *
     * @param context
     *          Context
     * @param params
     *          APIに必要なパラメータ
     * @param entityClass
     *          Classオブジェクト
     * @param listener
     *          レスポンスリスナー
     * @param errorListener
     *          エラーリスナー
     */
    public GetMonthlyListConnection(final Context context, final Map<String, Object> params,
                               final Class<T> entityClass, final DmmListener<T> listener,
                               Response.ErrorListener errorListener) {
        // Identical to the first constructor apart from the error listener, so both versions
        // require the same keys.
        super(context, API_VAL_MESSAGE, params, entityClass, listener, errorListener);
        super.setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
