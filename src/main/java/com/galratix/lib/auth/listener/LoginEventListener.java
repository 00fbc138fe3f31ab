package com.galratix.lib.auth.listener;

import com.galratix.lib.auth.util.network.HttpError;

/**
 * ログイン時に使うリスナー
 *
 */
public interface LoginEventListener {

	/**
	 * トークン取得開始のコール
	 */
	public void onStartPublishToken();

	/**
	 * トークン延長開始のコール
	 */
	public void onStartExtendToken();

	/**
	 * ログインの完了コール
	 */
	public void onCompleteLogin();

	/**
	 * ログインのキャンセルコール
	 */
	public void onCancelLogin();

	/**
	 * ログイン失敗のコール
	 */
	public void onFailedLogin(HttpError error);

	/**
	 * 登録URLの読み込みコール
	 */
	public void onCallRegistration();
}
