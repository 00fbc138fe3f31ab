/*
 * Callbacks for session events: a logout cancels sessions with a reason, a finished login returns
 * its SessionID, and a failed automatic refresh passes on the HttpError.
 */
package com.galratix.app.digital.auth

import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID

interface SessionPublishListener {
    /**
     * ログアウトをした場合に呼ばれる
     */
    fun onCancelSessions(reason: SessionEventCancelReason)

    /**
     * ログイン完了したセッションを返す
     */
    fun onCompleteSession(session: SessionID)

    /**
     * 自動更新のエラーの時に呼ばれる
     */
    fun onFailedSession(httpError: HttpError)
}
