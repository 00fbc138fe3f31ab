/*
 * Builds the request for events and campaigns using getCampaign. The constructor fixes that method
 * name, passes the caller's form parameters, response type and listeners to ApiConnection, and
 * registers service and type, its only two keys, as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Digital系PC版：イベント・キャンペーン取得.
 */
public class GetDigitalCampaignConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Campaign.getCampaign";

    /** APIキー サービス */
    public static final String API_KEY_SERVICE = "service";

    /** APIキー：タイプ */
    public static final String API_KEY_TYPE = "type";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SERVICE,
            API_KEY_TYPE,
    };

    /**
     * Constructor.
     *
     * @param context       Context
     * @param formParams    フォームパラメータ
     * @param entityType    レスポンスを格納するオブジェクトタイプ
     * @param listener      リスナ
     * @param errorListener エラーリスナ
     */
    public GetDigitalCampaignConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // The required names are set only after super returns, because Java requires the base
        // constructor call first. Both declared keys are in the list, so this call defines no
        // optional parameter.
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
