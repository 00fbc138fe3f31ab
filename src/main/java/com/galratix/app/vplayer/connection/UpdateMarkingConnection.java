/*
 * Wraps the marking-update call with the fixed message API_VAL_MESSAGE. The constructor names
 * exploit_id, mylibrary_id and product_id as required; get_result_status and device are optional.
 * UpdateMarkingParams uses these constants to build the map.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class UpdateMarkingConnection<T> extends ApiConnection<T> {

    /**
     * マーキング状態更新APIメッセージ
     */
    public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.updateMarking";

    /**
     * The message is always API_VAL_MESSAGE; only the map, result class and listeners come from
     * the caller.
     */
    public UpdateMarkingConnection(Context context, Map<String, Object> params,
                                   Class<T> clazz,
                                   DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        // REQUERYED_PARAM_NAMES is declared below the constructor. Static fields are initialized
        // before any instance is built, so the three names are already present here.
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
    /**
     * パラメータ：エクスプロイトID
     */
    public static final String API_KEY_EXPLOITID = "exploit_id";
    /**
     * パラメータ：マイライブラリID
     */
    public static final String API_KEY_MYLIBRARYID = "mylibrary_id";
    /**
     * パラメータ：製品ID
     */
    public static final String API_KEY_PRODUCTID = "product_id";
    /**
     * パラメータ：結果取得状態
     */
    public static final String API_KEY_GETRESULTSTATUS = "get_result_status";
    /**
     * パラメータ：デバイス
     */
    public static final String API_KEY_DEVICE = "device";

    /**
     * device:android
     */
    public static final String DEVICE_ANDROID = "android";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUERYED_PARAM_NAMES = {
            API_KEY_EXPLOITID, // エクスプロイトID
            API_KEY_MYLIBRARYID,// マイライブラリID
            API_KEY_PRODUCTID,  // 製品ID
    };
}
