/*
 * Declares two callbacks, one taking no argument and one taking a string.
 */
package com.galratix.app.vplayer.listener;

public interface AutoLoginListener {

	// ユーザ情報を更新しない場合のリスナー
	public void notRefreshUserInfoListener();

	// ユーザ情報を更新する時のリスナー
	public void refreshUserInfoListener(String str);

}
