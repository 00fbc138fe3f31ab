/*
 * Drives the sign-in WebView: ordinary navigation is loaded in the same view, registration pages
 * are reported to the listener, and a URL containing the saved redirect URL has a fresh
 * authorization code pulled out and handed to TokenModel to start the token request. SSL errors
 * are always cancelled.
 */
package com.galratix.lib.auth.login;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galratix.lib.auth.Settings;
import com.galratix.lib.auth.listener.LoginEventListener;
import com.galratix.lib.auth.model.AuthCodeModel;
import com.galratix.lib.auth.model.TokenModel;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.StringUtils;

/**
 * ログイン用のウェブクライアントクラス
 *
 */
public class LoginWebViewClient extends WebViewClient {

	private static final String TAG = "LoginWebViewClient";
	private Context context = null;
	private LoginEventListener listener = null;
	/**
	 * Read once in the constructor; later changes to the saved redirect URL do not affect this
	 * client.
	 */
	private String redirect = "";
	/**
	 * Set on the first token request so later redirects seen by the same client don't start
	 * another exchange.
	 */
	private boolean hasSent = false;

	/**
	 * コンストラクタ
	 *
	 * @param context アプリケーションコンテキスト
	 * @param listener リスナー
	 */
	public LoginWebViewClient(Context context, LoginEventListener listener) {
		super();
		this.context = context;
		this.listener = listener;

		redirect = Settings.getRedirectUrl(this.context);
	}

	/***
	 * ウェブビューのURLエラーイベント
	 *
	 * @param view ウェブビュー
	 * @param errorCode エラーコード
	 * @param description エラー内容
	 * @param failingUrl 失敗したURL
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {

		super.onReceivedError(view, errorCode, description, failingUrl);

		if (failingUrl.contains(redirect)) {
			view.loadUrl("");
		}
	}

	/**
	 * SSL証明書エラー発生時のイベント
	 *
	 * どの環境でもキャンセルする
	 * (開発・ステージング環境ではエラーをログに出す)
	 *
	 * @param view ウェブビュー
	 * @param handler ハンドラ
	 * @param error エラー
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Both branches cancel the load; the develop check only adds a log line.
		if (Settings.isDevelop(context)) {
			L.e(TAG, "SSLエラーが発生したためキャンセル");
			handler.cancel();
		}
		else {
			handler.cancel();
		}
	}

	/**
	 * URLリダイレクト時のイベント
	 *
	 * @param view ウェブビュー
	 * @param url リダイレクトされるURL
	 * @return 処理の成否
	 */
	@Override
	@SuppressWarnings("deprecation")
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		if (url == null){
			L.d(TAG, "URLがnullです");
		}
		else if (url.contains("https://www.portal.example/my/-/register/") || url.contains("https://www.portal-jp.example/my/-/register/")) {
			// Registration pages are reported to the listener and not loaded, since the method
			// still returns true.
			listener.onCallRegistration();
		}
		else {
			L.d(TAG, "URLリダイレクト: " + url);
			if (!url.contains(redirect)) {
				// Non-redirect URLs are loaded explicitly in the same view; returning true stops
				// the WebView loading the URL a second time.
				view.loadUrl(url);
				return true;
			}
			String authCode = getAuthCode(url);
			// A blank code covers both a URL without one and a code equal to the stored one.
			if (StringUtils.isBlank(authCode)) {
				L.d(TAG, "認可コードの取得に失敗しました");
			} else if (!hasSent) {
				hasSent = true;
				TokenModel tokenModel = new TokenModel(context, listener);
				tokenModel.publishToken(authCode, redirect);
			}
		}

		return true;
	}

	/**
	 * URLから認可コードを抜き出す
	 *
	 * @param url ログイン時のリダイレクトURL
	 * @return 認可コード
	 */
	private String getAuthCode(String url) {
		AuthCodeModel authCodeModel = new AuthCodeModel(context);
		String authCodeFromUrl = authCodeModel.getFromUrl(Uri.parse(url));
		String authCodeFromPref;
		// Same rule as Urls.getAuthCode: a code already in preferences yields an empty string, so
		// it is not exchanged again.
		if (StringUtils.isBlank(authCodeFromUrl)) {
			return "";
		} else {
			authCodeFromPref = authCodeModel.getFromSharedPreference();
			if (StringUtils.isBlank(authCodeFromPref)) {
				return authCodeModel.save(authCodeFromUrl);
			} else if (authCodeFromPref.equals(authCodeFromUrl)) {
				return "";
			} else {
				return authCodeModel.save(authCodeFromUrl);
			}
		}
	}
}
