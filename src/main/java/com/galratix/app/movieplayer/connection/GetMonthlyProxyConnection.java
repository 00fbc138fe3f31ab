/*
 * Defines a URL-fetch connection that takes its API message from the caller, so it can target
 * API_MESSAGE or API_LIVE_MESSAGE. The public keys name the parameters put into the map.
 * exploit_id and product_id are registered as required through the base ApiConnection. shop,
 * category, bitrate, device, pid and the other keys are optional as far as that list goes.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 本編再生URL取得コネクション.
 * @param <T> Modelクラス
 */
public class GetMonthlyProxyConnection<T> extends ApiConnection<T> {

    /** Proxy API */
    public static final String API_LIVE_MESSAGE = "Digital_Api_Proxy.getURL";
    /** default API */
    public static final String API_MESSAGE = "Monthly_Api_Proxy.getURL";

    /** 配布店 */
    public static final String API_KEY_SHOP = "shop";

    /**
     * Named API_KEY_EXPLOIT but sent as exploit_id. It is the first of the two required
     * parameters.
     */
    public static final String API_KEY_EXPLOIT = "exploit_id";
    /** コンテンツカテゴリ */
    public static final String API_KEY_CATEGORY = "category";
    /** ビットレート */
    public static final String API_KEY_BITRATE = "bitrate";
    /** デバイス区別 */
    public static final String API_KEY_DEVICE = "device";
    /** PROXY_ID */
    public static final String API_KEY_PID = "pid";
    /** userAgent（パラメータ指定用文字列） */
    public static final String API_KEY_USER_AGENT = "HTTP_USER_AGENT";
    /** 各品番に対応した一意のID */
    public static final String API_KEY_PRODUCTID = "product_id";
    public static final String API_KEY_TRANSFERTYPE = "transfer_type";
    /**
     * Upper-case like HTTP_USER_AGENT, unlike the lower-case keys around it. Both it and
     * transfer_type above are optional here.
     */
    public static final String API_KEY_HTTP_SMARTPHONE_APP = "HTTP_SMARTPHONE_APP";
    /** 成人フラグ */
    public static final String API_KEY_ADULTFLAG = "adult_flag";

    /** 接続パラメータ（必ず付与されるもの） */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT,
            API_KEY_PRODUCTID
    };

    /**
     * コンストラクタ.
     *
     * @param context       Context
     * @param message       接続先
     * @param params        リクエストパラメータ
     * @param clazz         変換クラス
     * @param listener      リスナー
     * @param errorListener エラーリスナー
     */
    public GetMonthlyProxyConnection(Context context, String message, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, clazz, listener, errorListener);
        // The same two keys are required whichever message was passed in.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
