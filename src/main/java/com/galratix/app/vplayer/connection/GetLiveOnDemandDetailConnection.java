/*
 * Wraps the live on-demand detail call: the constructor always sends the private MESSAGE with the
 * caller's map and listeners. It names only the user-agent and exploit-ID keys as required.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetLiveOnDemandDetailConnection<T> extends ApiConnection<T> {

    /**
     * This key is upper-case HTTP_USER_AGENT, unlike the lower-case "useragent" key in
     * GetMonthlyMovieListConnection.
     */
    public static final String API_KEY_HTTP_USER_AGENT = "HTTP_USER_AGENT";
    public static final String API_KEY_SHOP_NAME = "shop_name";
    public static final String API_KEY_PRODUCT_ID = "product_id";
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /**
     * ID指定ライブオンデマンド情報取得メッセージ
     */
    private static final String MESSAGE = "Lod_Api_Live.getLiveSP";

    /**
     * shop_name and product_id are defined above but left out of this list, so only these two keys
     * are named as required.
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_HTTP_USER_AGENT,
            API_KEY_EXPLOIT_ID,
    };

    public GetLiveOnDemandDetailConnection(Context context, Map<String, Object> params,
                                           Class<T> clazz,
                                           DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
