/*
 * Request object for the Digital_Util_AllowPurchase.isAllowForeignPurchase call. It declares the
 * user, product, shop, adult-flag and navi2 keys and passes the caller's map, message and
 * listeners to ApiConnection. AllowForeignPurchaseItem holds matching product, shop, adult and
 * navi2 values.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class IsAllowForeignPurchaseConnection<T> extends ApiConnection<T>
{
    // 定数
    /** メッセージ */
    public static final String MESSAGE = "Digital_Util_AllowPurchase.isAllowForeignPurchase";

    /** APIキー：ユーザ識別子 */
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";

    /** APIキー：商品ID */
    public static final String API_KEY_PRODUCT_ID = "product_id";

    /** APIキー：ショップ名 */
    public static final String API_KEY_SHOP_NAME  = "shop_name";

    /** APIキー：成人フラグ */
    public static final String API_KEY_ADULT_FLAG = "adult_flag";

    /** APIキー：ナビ */
    public static final String API_KEY_NAVI2      = "navi2";

    /**
     * Empty, so no key is declared as required for this call.
     */
    private static final String[] REQUIRED_PARAMS_NAMES = new String[] {

    };

    public IsAllowForeignPurchaseConnection(Context context, String message, Map<String, Object> reqMap, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, reqMap, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }
}
