/*
 * Wraps a detail call whose message is chosen by the caller, unlike most sibling connections.
 * API_MESSAGE and API_AKS_MESSAGE are the two messages defined here. Only content_id and shop_name
 * are named as required; the device and adult flags are optional keys.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyDetailConnection<T> extends ApiConnection<T> {

    public GetMonthlyDetailConnection(Context context, String message, Map<String, Object> params,
                                      Class<T> clazz,
                                      DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, clazz, listener, errorListener);
        // REQUIRED_PARAM_NAMES is declared lower in the class. As a static final array it is set
        // during class initialization, before any constructor runs, so it is not null here.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * 月額作品詳細取得メッセージ
     */
    public static final String API_MESSAGE = "Monthly_Api_Detail.getDetail";
    /**
     * This is the second message a caller can pass as message; the constructor takes whichever
     * string it is given without checking it against these constants.
     */
    public static final String API_AKS_MESSAGE = "Lod_Api_Detail.getSelectBasket";

    /**
     * パラメータ：製品ID
     */
    public static final String API_KEY_CONTENTID = "content_id";
    /**
     * パラメータ：販売ショップ
     */
    public static final String API_KEY_SHOPNAME = "shop_name";
    /**
     * パラメータ：ドリームタイプ
     */
    public static final String API_KEY_DREAM_TYPE = "dream_type";
    /**
     * パラメータ：最大取得件数
     */
    public static final String API_KEY_V_LIMIT = "v_limit";
    /**
     * パラメータ：アダルトフラグ
     */
    public static final String API_KEY_IS_ADULT = "is_adult";
    /**
     * パラメータ：Androidアプリフラグ
     */
    public static final String API_KEY_IS_ANDROID_APP = "is_androidapp";
    /**
     * パラメータ：スマートフォンフラグ
     */
    public static final String API_KEY_IS_SMART_PHONE = "is_smartphone";
    /**
     * パラメータ：VITAフラグ
     */
    public static final String API_KEY_IS_VITA = "is_vita";
    /**
     * パラメータ：iPADフラグ
     */
    public static final String API_KEY_IS_IPAD = "is_ipad";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_CONTENTID,  // 製品ID
            API_KEY_SHOPNAME,   // 販売ショップ
    };
}
