/*
 * Builds the request map for AddBasketConnection from the three caller values plus fixed device
 * and browser entries.
 */
package com.galratix.app.vplayer.connection.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * カートに購入商品を登録するのコネクション用クラス
 *
 */
public final class AddBasketParams {

	private AddBasketParams() {}

	/**
	 * カートに購入商品を登録するコネクションのパラメーターを取得
	 */
	public static Map<String,Object> getProxyParameter(String exploitId, String shopName, String productId) {
		// A fresh HashMap is made on each call, so the caller may add or change entries; null
		// arguments are stored as null values.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put(AddBasketConnection.API_KEY_EXPLOIT_ID, exploitId);
		param.put(AddBasketConnection.API_KEY_SHOP_NAME , shopName);
		param.put(AddBasketConnection.API_KEY_PRODUCT_ID, productId );
		param.put(AddBasketConnection.API_KEY_DEVICE, "android");
		param.put(AddBasketConnection.API_KEY_BROWSER, "app");
		return param;
	}
}
