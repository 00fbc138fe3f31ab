/*
 * Builds the request for the actor list grouped by initial syllable. The constructor fixes the
 * method name, so callers supply only the context, form parameters, response type and listeners.
 * After passing these to ApiConnection, it registers all seven of its key names as required.
 */
package com.galratix.app.vplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Digital系 PC版：アクター情報(五十音)取得.
 */
public class GetDigitalActorConnection<T> extends ApiConnection<T> {
    /** メソッド名 */
    private static final String API_VAL_MESSAGE = "Digital_Api_Actor.getActorByRuby";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /** APIキー：フロア名 */
    public static final String API_KEY_SHOP = "shop";

    /** APIキー：頭文字 */
    public static final String API_KEY_INITIAL = "initial";

    /** APIキー：サイト */
    public static final String API_KEY_SITE = "site";

    /** APIキー：ページ */
    public static final String API_KEY_PAGE = "page";

    /** APIキー：リミット */
    public static final String API_KEY_LIMIT = "limit";

    /** APIキー：モード */
    public static final String API_KEY_MODE = "mode";

    /** 必要パラメータ名の一覧. */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_SHOP_NAME,
            API_KEY_SHOP,
            API_KEY_INITIAL,
            API_KEY_SITE,
            API_KEY_PAGE,
            API_KEY_LIMIT,
            API_KEY_MODE
    };

    /**
     * Every key constant declared here is in the required list: shop_name, shop, initial, site,
     * page, limit and mode. This class defines no optional parameter, so a map meant for this call
     * should carry all seven keys.
     */
    public GetDigitalActorConnection(Context context, Map<String, Object> formParams, Class<T> entityType, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_VAL_MESSAGE, formParams, entityType, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
