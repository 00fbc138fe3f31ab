/*
 * Wraps the joining-channel list call with a fixed message and caller-supplied parameters.
 * exploit_id is the only key named as required. The view, com_only and device keys are defined for
 * callers but are optional.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 月額配信チャンネル情報を取得するAPI用コネクション
 */
public class GetMonthlyJoiningChannelListConnection<T> extends ApiConnection<T> {

    /**
     * 月額配信チャンネル情報を取得メッセージの指定
     */
    public static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getJoiningChannelList";
    /**
     * パラメータ：エクスプロイトID
     */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";
    /**
     * パラメータ：ビュータイプ
     */
    public static final String API_KEY_VIEW = "view";
    /**
     * パラメータ：comのみ
     */
    public static final String API_KEY_COM_ONLY = "com_only";
    /**
     * パラメータ：デバイス
     */
    public static final String API_KEY_DEVICE = "device";
    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT_ID,  // エクスプロイトID
    };

    /**
     * Only exploit_id must be in params; the other three keys may be absent.
     */
    public GetMonthlyJoiningChannelListConnection(Context context, Map<String, Object> params,
                                                  Class<T> clazz,
                                                  DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
