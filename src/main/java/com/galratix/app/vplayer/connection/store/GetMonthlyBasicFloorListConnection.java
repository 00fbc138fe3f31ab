/*
 * Builds the request for the basic floor list using Monthly_Api_Channel.getBasicFloorList. The
 * constructor fixes that method name and passes the caller's parameters, response type and
 * listeners to ApiConnection.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 基本フロア一覧取得API.
 */
public class GetMonthlyBasicFloorListConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getBasicFloorList";
    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {};

    /**
     * コンストラクタ.
     *
     * @param context       Context
     * @param formParams    フォームパラメータ
     * @param entityType    レスポンスを格納するオブジェクトタイプ
     * @param listener      リスナ
     * @param errorListener エラーリスナ
     */
    public GetMonthlyBasicFloorListConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // The required list is empty and this class declares no key constants, so any parameter
        // map the caller passes, even an empty one, is forwarded as is.
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
