/*
 * Wraps the proxy call, whose message the caller passes, typically API_MESSAGE or
 * API_LIVE_MESSAGE. The constructor names exploit_id and product_id as required. The other keys
 * (bitrate, pid, device, adult flag, user agent, shop, category, transfer type and
 * HTTP_SMARTPHONE_APP) are optional.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyProxyConnection<T> extends ApiConnection<T> {

    /**
     * The message is not checked against API_MESSAGE or API_LIVE_MESSAGE; any string given here is
     * passed straight to ApiConnection.
     */
    public GetMonthlyProxyConnection(Context context, String message, Map<String, Object> params,
                                     Class<T> clazz,
                                     DmmListener<T> listener, Response.ErrorListener errorListener) {
        // params is passed on as given; this class neither adds to nor copies it.
        super(context, message, params, clazz, listener, errorListener);
        // REQUIRED_PARAM_NAMES sits lower in the class, but static initialization has completed
        // before this constructor runs, so the array holds both names.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * プロキシAPI メッセージ
     */
    public static final String API_MESSAGE = "Monthly_Api_Proxy.getURL";

    /**
     * ライブ用プロキシAPI メッセージ
     */
    public static final String API_LIVE_MESSAGE = "Digital_Api_Proxy.getURL";

    /**
     * プロキシAPI エクスプロイトID
     */
    public static final String API_KEY_EXPLOIT = "exploit_id";

    /**
     * プロキシAPI 画質
     */
    public static final String API_KEY_BITRATE = "bitrate";

    /**
     * プロキシAPI PID
     */
    public static final String API_KEY_PID = "pid";

    /**
     * プロキシAPI デバイス
     */
    public static final String API_KEY_DEVICE = "device";

    /**
     * プロキシAPI 成人向けフラグ
     */
    public static final String API_KEY_ADULTFLAG = "adult_flag";

    /**
     * プロキシAPI HTTP_USER_AGENT
     */
    public static final String API_KEY_USER_AGENT = "HTTP_USER_AGENT";

    /**
     * プロキシAPI ショップ
     */
    public static final String API_KEY_SHOP = "shop";

    /**
     * プロキシAPI 商品ID
     */
    public static final String API_KEY_PRODUCTID = "product_id";

    /**
     * プロキシAPI カテゴリ
     */
    public static final String API_KEY_CATEGORY = "category";

    /**
     * プロキシAPI 配信タイプ
     */
    public static final String API_KEY_TRANSFERTYPE = "transfer_type";

    /**
     * プロキシAPI HTTP_SMARTPHONE_APP
     */
    public static final String API_KEY_HTTP_SMARTPHONE_APP = "HTTP_SMARTPHONE_APP";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_EXPLOIT,      // エクスプロイトID
            API_KEY_PRODUCTID     // プロダクトID
    };
}
