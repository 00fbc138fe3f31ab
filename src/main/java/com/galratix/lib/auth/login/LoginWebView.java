package com.galratix.lib.auth.login;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.galratix.lib.auth.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 認証ライブラリのWebViewクラス
 *
 * ユーザーエージェントを上書きし、バックキーでバックできる動きを実装
 */
public class LoginWebView extends WebView {

	/**
	 * LoginWebViewコンストラクタ
	 *
	 * @param context アプリケーションコンテキスト
	 */
	public LoginWebView(Context context) {

		super(context);
		// UserAgentを上書き
		NetworkUtils.overrideUserAgent(this, context);
	}

	/**
	 * LoginWebViewコンストラクタ
	 * 
	 * @param context
	 *            アプリケーションコンテキスト
	 * @param attrs
	 *            attrs
	 */
	public LoginWebView(Context context, AttributeSet attrs) {

		super(context, attrs);
		// UserAgentを上書き
		NetworkUtils.overrideUserAgent(this, context);
	}

	/**
	 * LoginWebViewコンストラクタ
	 * 
	 * @param context
	 *            アプリケーションコンテキスト
	 * @param attrs
	 *            attrs
	 * @param defStyleAttr
	 *            defStyleAttr
	 */
	public LoginWebView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		// UserAgentを上書き
		NetworkUtils.overrideUserAgent(this, context);
	}

	/**
	 * LoginWebViewコンストラクタ
	 *
	 * @param context アプリケーションコンテキスト
	 * @param attrs attrs
	 * @param defStyleAttr defStyleAttr
	 * @param defStyleRes defStyleRes
	 */
	@TargetApi(21)
	public LoginWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

		super(context, attrs, defStyleAttr, defStyleRes);
		// UserAgentを上書き
		NetworkUtils.overrideUserAgent(this, context);
	}

	/**
	 * ボタン押下イベントのオーバーライド
	 *
	 * @param keyCode キーコード
	 * @param event キーイベント
	 * @return 処理の成否
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// backボタン押下時にwebView.backできるように
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (canGoBack()) {
						goBack();
						return true;
					}

					break;

				default:
					break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * WebViewのload
	 *
	 * @param url URL
	 */
	@Override
	public void loadUrl(String url) {
		Map<String, String> extraHeaders = new HashMap<>();
		// アプリからのリクエストを示すヘッダーを付与
		extraHeaders.put("SMARTPHONE_APP", "PORTAL-APP");
		super.loadUrl(url, extraHeaders);
	}
}
