/*
 * Static entry points over the token, session and authorization-code models and the WebView cookie
 * store. Token refresh and session lookup each build a model with the caller's listener and start
 * the request, returning nothing themselves. The cookie and header helpers read the secure and
 * unique ids from SessionModel and write them into CookieManager for two hosts. Logout deletes the
 * stored code and token, clears every cookie, then restores the ones not needed for signing in
 * again.
 */
package com.galratix.lib.auth;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.galratix.lib.auth.entity.Token;
import com.galratix.lib.auth.listener.LoginEventListener;
import com.galratix.lib.auth.listener.SessionEventListener;
import com.galratix.lib.auth.model.AuthCodeModel;
import com.galratix.lib.auth.model.SessionModel;
import com.galratix.lib.auth.model.TokenModel;
import com.galratix.lib.auth.util.L;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 高レベルAPIを管理するクラス
 */
public class Auth {

	public static final String TAG = "Auth";

	/**
	 * トークンのリフレッシュ
	 *
	 * @param context アプリケーションコンテキスト
	 * @param listener リスナー
	 */
	public static void tokenRefresh(Context context, LoginEventListener listener) {
		TokenModel model = new TokenModel(context,listener);
		model.refreshAccessToken();
	}

	/**
	 * セッション取得
	 *
	 * @param context アプリケーションコンテキスト
	 * @param listener セッションイベントリスナー
	 */
	public static void getSession(Context context, SessionEventListener listener) {
		SessionModel model = new SessionModel(context, listener);
		model.publishDmmSessionId();
	}

	/**
	 * クッキーの設定
	 *
	 * @param context アプリケーションコンテキスト
	 */
	public static void setCookie(Context context) {
		SessionModel sessionModel = new SessionModel(context);

		CookieSyncManager.createInstance(context).startSync();
		CookieManager manager = CookieManager.getInstance();
		manager.setAcceptCookie(true);
		// The same secure id is set as secid on both hosts, with a leading-dot domain so
		// subdomains receive it too.
		manager.setCookie("https://www.portal.example", String.format("secid=%s; domain=.portal.example; secure", sessionModel.getSecureId()));
		manager.setCookie("https://www.portal-jp.example", String.format("secid=%s; domain=.portal-jp.example; secure", sessionModel.getSecureId()));
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * WebViewにセットするヘッダーの取得
	 *
	 * @param context アプリケーションコンテキスト
	 * @return WebViewセットアップ用のヘッダー
	 */
	public static Map<String, String> getWebViewHeader(Context context) {
		SessionModel sessionModel = new SessionModel(context);
		// Cookies are set as a side effect, so a WebView using this header map also carries the
		// secid cookies.
		setCookie(context);

		Map<String, String> map = new HashMap<>();
		map.put("SMARTPHONE_REQ_INTS", sessionModel.getUniqueId());

		return map;
	}

	/**
	 * トークン周りの情報をログ出力
	 *
	 * @param context アプリケーションコンテキスト
	 */
	public static void exportTokenLog(Context context) {
		TokenModel tokenModel = new TokenModel(context);
		Token token = tokenModel.getToken();

		L.d(TAG, String.format("アクセストークン: %s", token.getAccessToken()));
		L.d(TAG, String.format("リフレッシュトークン: %s", token.getRefreshToken()));
		L.d(TAG, String.format("IDトークン(JWT): %s", token.getRowIdToken()));
		L.d(TAG, String.format("スコープ: %s", token.getScope()));
		L.d(TAG, String.format("タイプ: %s", token.getTokenType()));
		// Expiry is held in seconds; multiplying by 1000 gives the milliseconds Date expects, e.g.
		// 1700000000 becomes 1700000000000.
		long ms = Long.parseLong(String.valueOf(token.getExpire())) * 1000;
		Date expire = new Date(ms);
		L.d(TAG, String.format("トークン有効期限: %s", expire.toString()));

	}

	/**
	 * ログイン状態の確認
	 *
	 * @param context アプリケーションコンテキスト
	 * @return ログイン状態
	 */
	public static boolean isLogin(Context context) {
		TokenModel tokenModel = new TokenModel(context);
		String token = tokenModel.getAccessToken();

		// An empty stored access token means signed out; any other value counts as signed in,
		// without checking its expiry.
		if ("".equals(token)) {
			return false;
		}
		return true;
	}

	/**
	 * ログアウト
	 *
	 * <p>
	 *     認可コード・トークン・Cookie情報を削除
	 *     WebViewに読み込ませるページで
	 *     「ログインしたままにする」をチェックしていた場合はそのチェックが外れる
	 * </p>
	 *
	 * @param context アプリケーションコンテキスト
	 */
	public static void logout(Context context) {
		// 認可コード・トークンを削除
		AuthCodeModel authCodeModel = new AuthCodeModel(context);
		authCodeModel.delete();
		TokenModel tokenModel = new TokenModel(context);
		tokenModel.delete();

		// クッキーのリフレッシュ
		CookieSyncManager.createInstance(context).startSync();
		CookieManager manager = CookieManager.getInstance();
		manager.setAcceptCookie(true);
		manager.removeExpiredCookie();
		CookieSyncManager.getInstance().sync();

		// 「ログインしたままにする」を解除
		String cookieDmmCom = manager.getCookie("https://www.portal.example");
		String cookieDmmCoJp = manager.getCookie("https://www.portal-jp.example");
		// Both hosts' cookies are read before removeAllCookie, since afterwards nothing would be
		// left to restore.
		manager.removeAllCookie();
		CookieSyncManager.getInstance().sync();

		// 再ログインに必要なCookie以外は再セット
		renewalCookie(cookieDmmCom, false);
		renewalCookie(cookieDmmCoJp, true);

		L.d("- ログアウト完了");
	}

	/**
	 * Cookieのリフレッシュ
	 *
	 * <p>
	 * 再ログインに必要なCookie以外を各ドメインに再セットする
	 * </p>
	 *
	 * @param cookieStr Cookie文字列
	 * @param isAdult アダルト判定
	 */
	private static void renewalCookie(String cookieStr, boolean isAdult) {
		// A string without any ';' holds at most one cookie and is skipped, so a lone cookie is
		// not restored.
		if (cookieStr == null || "".equals(cookieStr) || cookieStr.indexOf(";") == -1) {
			return;
		}

		// Splitting keeps leading spaces, e.g. "a=1; secid=x; b=2" gives "a=1", " secid=x" and "
		// b=2"; secid is dropped and the other two are set again.
		String[] cookieArray = cookieStr.split(";");
		for (String data : cookieArray) {
			// セッションに必要なクッキーは無視
			if (data.contains("secid=") ||
				data.contains("althash=") ||
				data.contains("has_althash=") ||
				data.contains("INT_SESID=")) {

				continue;
			}

			// isAdult picks the host: true restores onto the portal-jp domain, false onto the
			// other one.
			if (isAdult) {
				CookieManager.getInstance().setCookie(".portal-jp.example", data);
			} else {
				CookieManager.getInstance().setCookie(".portal.example", data);
			}
			CookieSyncManager.getInstance().sync();
		}
	}
}
