package com.galratix.app.movieplayer.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galratix.app.common.R;

/**
 * 他アプリ、アプリの有効/無効に関する処理
 */
public class AppUtil {
    //VR Player
    private static final String APP_PACKAGE_VR_PLAYER = "com.galratix.app.vrplayer";

    private AppUtil() {
    }

    /**
     * アプリがインストールされているか否か
     * @param context context
     * @return アプリがインストールされているか否か
     */
    public static boolean isInstalled(Context context) {
        // Accepts either the release package or its ".stg.debug" variant.
        return isInstalled(context, APP_PACKAGE_VR_PLAYER) || isInstalled(context, APP_PACKAGE_VR_PLAYER + ".stg.debug");
    }

    /**
     * 指定したパッケージがインストールされているか否か
     * @param context context
     * @param packageName パッケージ名
     * @return 指定したパッケージがインストールされているか否か
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Only the existence of the package matters; a NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * vrアプリへ遷移するためのuriを返す
     * @param context コンテキスト
     * @param shopName 店舗名
     * @param mylibraryId マイライブラリID
     * @param productId 商品ID
     * @return Uri
     */
    public static String getVrPurchasedDetailUri(Context context, String shopName, int mylibraryId, String productId) {
        // Each parameter carries its own leading "&" and is inserted as given. Example: shopName
        // "videoa", mylibraryId 12 and productId "abc" give "&shop_name=videoa",
        // "&mylibrary_id=12" and "&product_id=abc".
        String shopNameParam = "&shop_name=" + shopName;
        String mylibraryIdParam = "&mylibrary_id=" + String.valueOf(mylibraryId);
        String productIdParam = "&product_id=" + productId;
        // The format resource must take three arguments in this order.
        return context.getString(R.string.uri_vr_app_starting, shopNameParam, mylibraryIdParam, productIdParam);
    }

    /**
     * vrアプリへ遷移するためのuriを返す
     * @param context コンテキスト
     * @return Uri
     */
    public static String getVrMonthlyUri(Context context) {
        return context.getString(R.string.uri_vr_app_monthly_starting);
    }
}
