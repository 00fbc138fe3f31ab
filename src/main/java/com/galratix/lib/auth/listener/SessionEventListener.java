package com.galratix.lib.auth.listener;

import com.galratix.lib.auth.entity.Session;
import com.galratix.lib.auth.util.network.HttpError;

/**
 * セッション発行時に使うリスナー
 */
public interface SessionEventListener {

	/**
	 * セッション発行開始のコール
	 */
	public void onStartSession();

	/**
	 * セッション発行完了のコール
	 */
	public void onCompleteSession(Session session);

	/**
	 * セッション発行失敗のコール
	 */
	public void onFailedSession(HttpError error);

	/**
	 * セッション発行キャンセルのコール
	 */
	public void onCancelSessions();
}
