/*
 * Routes registration-page navigation to a RegisterEventListener: mailto links and login-page URLs
 * go to the listener instead of loading, page start and finish are forwarded, and every SSL error
 * cancels the request. With a null listener, links fall back to the platform default and no events
 * are sent. errorFlag is shared between onReceivedError and the page callbacks; it is only ever
 * set to true, so after the first resource failure no start or success events reach the listener
 * for the rest of this client's life.
 */
package com.galratix.lib.auth.register;

import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galratix.lib.auth.Settings;
import com.galratix.lib.auth.listener.RegisterEventListener;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.StringUtils;

public class RegisterWebViewClient extends WebViewClient {

	private static final String TAG = "RegisterWebViewClient";
	
	/** エラー発生時のリスナ. */
	private RegisterEventListener registerEventListener;

    /**
     * リソースのロード失敗フラグ.
     */
    private boolean errorFlag = false;

	/**
	 * リクエストのURLによってイベントを発火する用のリスナをセットする.
	 * @param listener user-defined The interface on some listener.
	 */
	public RegisterWebViewClient(RegisterEventListener listener) {
		registerEventListener = listener;
	}
	
	/* (非 Javadoc)
	 * リクエストのURLがmailToスキーマ/ログイン画面へ遷移する場合、イベント発行.
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Starts as true, meaning the app consumes the URL, so the mailto and login branches stop
		// the WebView from navigating; every other branch takes the base class answer.
		boolean result = true;
		if (StringUtils.isBlank(url)) {
			result = super.shouldOverrideUrlLoading(webView, url);
		} else if (registerEventListener == null) {
			result = super.shouldOverrideUrlLoading(webView, url);	
		} else if (MailTo.isMailTo(url)) {
			registerEventListener.onReceivedMailScheme(url);
		} else if (isToLoginScreen(url)) {
			registerEventListener.onReceivedLoginScreen(url);
		} else {
			result = super.shouldOverrideUrlLoading(webView, url);
		}
		
		return result;
	}
	
	/* (非 Javadoc)
	 * リソースのロードにエラーが発生した場合イベント発生.
	 * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
        // Set before the listener is told, so any later onPageStarted or onPageFinished call sees
        // it and skips its event.
        errorFlag = true;
		if (registerEventListener != null) {
			registerEventListener.onWebViewLoadFail(errorCode, description, failingUrl);
		}
	}
	
	@Override
	public void onLoadResource (WebView view, String url) {
		super.onLoadResource(view, url);
	}
	
	/* (非 Javadoc)
	 * SSLエラーはどの環境でもキャンセルする(開発環境ではログに出す).
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// A certificate error cancels the load in every environment; a develop environment also
		// logs it.
		if (Settings.isDevelop(view.getContext())) {
			L.e(TAG, "SSLエラーが発生したためキャンセル");
			handler.cancel();
		} else {
			handler.cancel();
		}
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // リソースのロード失敗後はイベントを発火しない
        if (false == errorFlag && registerEventListener != null) {
            registerEventListener.onWebViewLoadStart(url);
        }
    }

	/* (非 Javadoc)
	 * 読み込みが完成したのを確認後、リスナにイベントを発火する.
	 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
        // リソースのロード失敗後はイベントを発火しない
        if (false == errorFlag && registerEventListener != null) {
			registerEventListener.onWebViewLoadSuccess(url);
		}
	}
	
	/**
	 * リクエストのURLがログイン画面へ遷移するパターンに一致するかどうかのバリデートメソッド.
	 * @param target Validate object on string.
	 * @return 一致する場合true
	 */
	private boolean isToLoginScreen(String target) {
		// Accepts http or https on the one fixed host and login path, where the path either ends
		// the URL, is followed by a query string starting with "?", or is followed by "=/" and
		// anything; String.matches needs the whole URL to fit.
		final String regex = "^(https?):\\/\\/www.member-portal.example/my/-/login/(=\\/.*|\\?.*|$)$";
		if (!StringUtils.isBlank(target)) {
			return target.matches(regex);
		}
		return false;
	}

}
