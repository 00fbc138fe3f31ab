/*
 * Builds the request for the ad banner URL list using Monthly_Api_List.getBannerSP. The
 * constructor fixes that method name, passes the caller's parameters and listeners to
 * ApiConnection and registers navi2, navi3 and isIphone as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 広告バナーURL一覧取得.
 */
public class GetMonthlyBannerSpConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Monthly_Api_List.getBannerSP";

    /** APIキー ナビゲーションパラメータ 開発ショップ */
    public static final String API_KEY_NAVI2 = "navi2";

    /** APIキー ナビゲーションパラメータ 対象ショップ */
    public static final String API_KEY_NAVI3 = "navi3";

    /** APIキー smartphoneスタイルフラグ */
    public static final String API_KEY_IS_IPHONE = "isIphone";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_NAVI2,
            API_KEY_NAVI3,
            API_KEY_IS_IPHONE
    };

    /**
     * All three keys are required. The smartphone-style flag is sent under the camel-case name
     * isIphone, unlike the snake-case keys used elsewhere in this package.
     */
    public GetMonthlyBannerSpConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
