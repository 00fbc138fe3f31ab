package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;

/**
 * アプリユーティリティ
 *
 */
public class AppUtil {

	/**
	 * マンスリー動画で使用する起動用の URI を取得します
	 *
	 * @param context コンテキスト
	 */
	public static String getVrAppUriForMonthly(Context context) {
		String uri;
		// The release or the .debug package counts, as in getDialogMessage; a missing player sends
		// the user to the download page.
		if (!isInstalled(context, "com.galratix.app.vrplayer") && !isInstalled(context, "com.galratix.app.vrplayer.debug")) {
			uri = getInstallPageUri(context);
		} else {
			uri = context.getString(R.string.uri_vr_app_monthly_starting);
		}
		return uri;
	}

	/**
	 * 起動用/インストールページ用 の URI を取得します
	 *
	 * @param context コンテキスト
	 * @param bindingModel PurchasedBindingModel
	 * @param packageName パッケージ名
	 * @param startPoint 起動用
	 */
	public static String getAppUri(Context context, PurchasedBindingModel bindingModel, String packageName, int startPoint) {
		String uri;
		if (!isInstalled(context, packageName) && !isInstalled(context, packageName + ".debug")) {
			uri = getInstallPageUri(context);
		} else {
			// startPoint is a string resource id whose text needs four placeholders, filled in
			// order shop_name, mylibrary_id, product_id, is_marking. Each argument carries its own
			// key, e.g. product_id "abc" becomes "&product_id=abc".
			uri = getDetailUri(context, bindingModel, startPoint);
		}
		return uri;
	}

	/**
	 * 再生確認用ダイアログのメッセージを取得します
	 *
	 * @param context コンテキスト
	 * @param appNameId アプリ名
	 * @param packageName パッケージ名
	 * @return メッセージ
	 */
	public static String getDialogMessage(Context context, int appNameId, String packageName) {
		String appName;
		String message;
		// A package whose name ends in .debug also counts as installed, so the dialog offers
		// starting rather than installing.
		boolean isInstalled = isInstalled(context, packageName) || isInstalled(context, packageName+".debug");
		appName = context.getString(appNameId);
		if (isInstalled) {
			message = context.getString(R.string.dialog_app_starting_confirm_msg, appName);
		} else {
			message = context.getString(R.string.dialog_app_install_confirm_msg, appName);
		}
		return message;
	}

	/**
	 * 起動用 URI を取得します
	 *
	 * @param context コンテキスト
	 * @param bindingModel PurchasedBindingModel
	 * @param startPoint 起動用
	 */
	 private static String getDetailUri(Context context, PurchasedBindingModel bindingModel, int startPoint) {
		// 再生する動画情報をそれぞれ書式引数として渡す
		return context.getString(startPoint,
				"&shop_name=" + bindingModel.getShopName(),
				"&mylibrary_id=" + bindingModel.getMyLibraryId(),
				"&product_id=" + bindingModel.getProductId(),
				"&is_marking=" + (bindingModel.isMarking() ? "1" : "0"));
	}

	/**
	 * インストールページ用 URI を取得します
	 *
	 * @param context コンテキスト
	 */
	private static String getInstallPageUri(Context context) {
		String appUri;
		appUri = context.getString(R.string.url_vr_player_download_page_adult);
		return appUri;
	}

	/**
	 * アプリがインストールされているかチェックします
	 *
	 * @param context コンテキスト
	 * @param packageName パッケージ名
	 * @return true:インストールされている/false:されていない
	 */
	private static boolean isInstalled(Context context, String packageName) {
		boolean isInstalled = false;
		try {
			PackageManager pm = context.getPackageManager();
			// This throws NameNotFoundException when the package is absent, so reaching the next
			// line means it is installed.
			pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			isInstalled = false;
		}
		return isInstalled;
	}
}
