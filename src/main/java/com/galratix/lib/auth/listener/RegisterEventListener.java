package com.galratix.lib.auth.listener;

/**
 * 会員登録画面で使うリスナー
 */
public interface RegisterEventListener {

	/**
	 * mailtoスキーマのURLを受け取った時のコール
	 */
	public void onReceivedMailScheme(String url);

	/**
	 * ログイン画面へ遷移するURLを受け取った時のコール
	 */
	public void onReceivedLoginScreen(String url);

	/**
	 * ページ読み込み開始のコール
	 */
	public void onWebViewLoadStart(String url);

	/**
	 * ページ読み込み失敗のコール
	 */
	public void onWebViewLoadFail(int errorCode, String description, String failingUrl);

	/**
	 * ページ読み込み完了のコール
	 */
	public void onWebViewLoadSuccess(String url);
}
