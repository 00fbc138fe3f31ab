/*
 * Builds the request map for DeleteBasketConnection. It turns a list of cart items into a list of
 * product/shop maps under the items key, next to fixed device, browser and is_app values.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * カートの商品を削除するのコネクション用クラス
 *
 */
public final class DeleteBasketParams {
	private DeleteBasketParams() {
	}
	
	public static class Item {
		public String productId;
		public String shopName;
		/**
		 * Not sent in the request; only productId and shopName are copied into the item map.
		 */
		public View view;
	}

	/**
	 * カートの商品を削除するコネクションのパラメーターを取得
	 */
	public static Map<String, Object> getProxyParameter(String exploitId, List<Item> deleteItems) {
		Map<String, Object> param = new HashMap<String, Object>();

		// exploitId
		param.put(DeleteBasketConnection.API_KEY_EXPLOIT_ID, exploitId);

		// 削除アイテム
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		// deleteItems itself must be non-null, but null elements are skipped: [a, null, b] yields
		// two item maps, and an empty list sends an empty items list.
		for (Item item : deleteItems) {
			if (item == null) {
				continue;
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put(DeleteBasketConnection.API_KEY_PRODUCT_ID, item.productId);
			map.put(DeleteBasketConnection.API_KEY_SHOP_NAME, item.shopName);
			items.add(map);
		}
		param.put(DeleteBasketConnection.API_KEY_ITEMS, items);

		// その他
		param.put(DeleteBasketConnection.API_KEY_DEVICE, "android");
		param.put(DeleteBasketConnection.API_KEY_BROWSER, "app");
		param.put(DeleteBasketConnection.API_KEY_IS_APP, "1");
		return param;
	}
}
