/*
 * Plain mutable holder of product, shop, adult, price and navi2 values, with no constructor or
 * checks.
 */
package com.galratix.app.vplayer.connection.purchase;

/**
 * API引数．購入可否判定呼び出しの引数に渡したもののコピー
 *
 *
 */
public class AllowForeignPurchaseItem {
	public String mProductId;
	public String mShopName;
	public boolean mAdultFlag;
	public String mPrice;
	public String mNavi2;
}
