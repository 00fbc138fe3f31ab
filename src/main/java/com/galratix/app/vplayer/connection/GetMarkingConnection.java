/*
 * Wraps the marking-status call: the constructor fixes the message to API_VAL_MESSAGE and names
 * both exploit_id and product_ids as required. Every key this class defines is therefore in the
 * required list.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMarkingConnection<T> extends ApiConnection<T> {

    /**
     * マーキング状態取得APIメッセージ
     */
    public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.getMarkingStatus";

    /**
     * パラメータ：エクスプロイトID
     */
    public static final String API_KEY_EXPLOITID = "exploit_id";
    /**
     * パラメータ：製品IDリスト
     */
    public static final String API_KEY_PRODUCTIDS = "product_ids";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUERYED_PARAM_NAMES = {
            API_KEY_EXPLOITID, //エクスプロイトID
            API_KEY_PRODUCTIDS,
    };

    /**
     * The caller must fill the map with both keys, since the base class is handed both names as
     * required.
     */
    public GetMarkingConnection(Context context, Map<String, Object> params,
                                Class<T> clazz,
                                DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
}
