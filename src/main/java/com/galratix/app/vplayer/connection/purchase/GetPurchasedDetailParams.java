/*
 * Builds the getDetail request map from the caller's shop, product, user and library values plus
 * the fixed android device value.
 */
package com.galratix.app.vplayer.connection.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * デジタル商品詳細取得コネクション用パラメータ設定クラス.
 */

public final class GetPurchasedDetailParams {

    private GetPurchasedDetailParams(){}

    /**
     * デジタル商品詳細取得コネクションのパラメータを取得.
     *
     * @return パラメータマップ
     */
    public static Map<String,Object> getDigitalGetDetailParam(String productId, int myLibraryId, String shopName, String exploitId) {

        // myLibraryId is stored as a boxed Integer, while the other values are strings; null
        // strings are stored as null values, including for the required product_id.
        Map<String,Object> param = new HashMap<String, Object>();

        // ショップ名
        param.put(GetPurchasedDetailConnection.API_KEY_SHOP_NAME, shopName);
        // 商品ID
        param.put(GetPurchasedDetailConnection.API_KEY_PRODUCT_ID, productId);
        // ユーザID
        param.put(GetPurchasedDetailConnection.API_KEY_EXPLOIT_ID, exploitId);
        // マイライブラリID
        param.put(GetPurchasedDetailConnection.API_KEY_MY_LIBRARY_ID, myLibraryId);
        // デバイスタイプ（デジタル用）
        param.put(GetPurchasedDetailConnection.API_KEY_DEVICE, GetPurchasedDetailConnection.DEVICE_ANDROID);

        return param;
    }
}
