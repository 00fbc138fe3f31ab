/*
 * Implements the account use case by wrapping the authentication SDK, building a new SDK instance
 * inside each method instead of keeping one, and delegating session publishing and invalidation to
 * the user secrets repository. Login and registration both run an SDK screen. On a token success
 * they publish a session, and only when that completes do they send the user id to the analytics
 * host service. Login turns these callbacks into a suspending Boolean or exception, while
 * registration and both token calls forward results to caller listeners. Cancels for
 * NO_REFRESH_TOKEN or FAIL_LOAD_PREFERENCE trigger logout, and errors and cancels are recorded in
 * Crashlytics.
 */
package com.galratix.app.digital.auth.usecase.impl

import android.app.Application
import android.text.TextUtils
import android.webkit.CookieManager
import com.galratix.android.lib.auth.AuthenticationListener
import com.galratix.android.lib.auth.DMMAuthSDK
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService
import com.galratix.app.digital.auth.HttpErrorConverter
import com.galratix.app.digital.auth.SessionPublishListener
import com.galratix.app.digital.auth.domain.LoginCancelError
import com.galratix.app.digital.auth.domain.LoginFailure
import com.galratix.app.digital.auth.domain.RegisterListener
import com.galratix.app.digital.auth.domain.SessionPublishResult
import com.galratix.app.digital.auth.domain.repository.UserSecretsRepository
import com.galratix.app.digital.auth.usecase.DMMAuthUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DMMAuthUseCaseImpl @Inject constructor(
    private val application: Application,
    private val userSecretsRepository: UserSecretsRepository,
    private val sendUserIdHostService: SendUserIdHostService
) : DMMAuthUseCase {

    /**
     * ログインする
     */
    override suspend fun showLoginScreen(isGeneral: Boolean): Boolean {
        // Each listener path below resumes the continuation once. The caller gets true only when
        // both login and session publishing succeed. It gets false for a user cancel or a failed
        // or cancelled session publish, and an exception for other login cancels and HTTP
        // failures.
        return suspendCoroutine { continuation ->
            logout()
            // Clears all WebView cookies without waiting for completion, since the callback is
            // null, so cookies from an earlier web login are not sent by the login screen.
            CookieManager.getInstance().removeAllCookies(null)
            val dmmAuthSDK = DMMAuthSDK(application)
            dmmAuthSDK.launchLoginScreen(
                isGeneral,
                object : AuthenticationListener {
                    override fun onCancel(reason: TokenEventCancelReason) {
                        when (reason) {
                            // A user closing the screen resolves to false instead of throwing, so
                            // callers do not treat it as an error.
                            TokenEventCancelReason.USER_OPERATION -> {
                                // ユーザアクションによりキャンセルされた場合は何もせず終了する
                                continuation.resume(false)
                            }
                            else -> {
                                // Only NO_REFRESH_TOKEN and FAIL_LOAD_PREFERENCE log out again;
                                // every non-user reason is then logged and thrown as
                                // LoginCancelError carrying that reason.
                                when (reason) {
                                    TokenEventCancelReason.NO_REFRESH_TOKEN,
                                    TokenEventCancelReason.FAIL_LOAD_PREFERENCE -> {
                                        logout()
                                    }
                                    else -> {
                                        // 何もしない
                                    }
                                }
                                log("Login onCancel() reason: $reason")
                                continuation.resumeWithException(LoginCancelError(reason))
                            }
                        }
                    }

                    override fun onFailure(error: HttpError) {
                        log(error)
                        // The HTTP error has already been converted and recorded by log(HttpError)
                        // before it surfaces as LoginFailure.
                        continuation.resumeWithException(LoginFailure(error))
                    }

                    // The access token argument is not used here; the result depends on the
                    // session publish that follows.
                    override fun onSuccess(accessToken: String) {
                        sessionPublish(
                            object : SessionPublishListener {
                                // A failed session publish resolves to false, not an exception,
                                // and unlike registration it is not logged.
                                override fun onFailedSession(httpError: HttpError) {
                                    continuation.resume(false)
                                }

                                override fun onCompleteSession(session: SessionID) {
                                    // The user id is sent before resuming, so a true result always
                                    // follows a sendUserId call.
                                    sendUserId()
                                    continuation.resume(true)
                                }

                                override fun onCancelSessions(reason: SessionEventCancelReason) {
                                    continuation.resume(false)
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Reads the user id from a fresh SDK instance and forwards it only when it is non-null and
     * non-empty; for example, a null or empty id sends nothing.
     */
    private fun sendUserId() {
        val dmmAuthSDK = DMMAuthSDK(application)
        val fidletID = dmmAuthSDK.getUserId()
        fidletID?.takeIf { it.isNotEmpty() }?.let {
            sendUserIdHostService.execute(it)
        }
    }

    /**
     * 登録する
     */
    override fun showRegisterScreen(
        isGeneral: Boolean,
        listener: RegisterListener
    ) {
        val dmmAuthSDK = DMMAuthSDK(application)
        // Unlike login, registration neither logs out nor clears cookies first, and it reports
        // only a Boolean through the caller's listener.
        dmmAuthSDK.launchRegisterScreen(
            isGeneral,
            object : AuthenticationListener {
                // Every cancel reason reports false. Only reasons other than USER_OPERATION are
                // logged, and none of them triggers logout.
                override fun onCancel(reason: TokenEventCancelReason) {
                    when (reason) {
                        TokenEventCancelReason.USER_OPERATION -> {
                            // ユーザアクションによりキャンセルされた場合は何もしない
                        }
                        else -> {
                            log("RegisterMember onCancel() reason: $reason")
                        }
                    }
                    listener.onRegisterResult(false)
                }

                override fun onFailure(error: HttpError) {
                    log(error)
                    listener.onRegisterResult(false)
                }

                override fun onSuccess(accessToken: String) {
                    // As with login, true is reported only when session publishing completes;
                    // session failures and cancels are logged and report false.
                    sessionPublish(
                        object : SessionPublishListener {
                            override fun onFailedSession(httpError: HttpError) {
                                log(httpError)
                                listener.onRegisterResult(false)
                            }

                            override fun onCompleteSession(session: SessionID) {
                                sendUserId()
                                listener.onRegisterResult(true)
                            }

                            override fun onCancelSessions(reason: SessionEventCancelReason) {
                                log("RegisterMember onCancelSessions() reason: $reason")
                                listener.onRegisterResult(false)
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * ログアウトする
     */
    override fun logout() {
        val dmmAuthSDK = DMMAuthSDK(application)
        // The SDK logout runs only while the SDK reports authorized, but the repository session is
        // always invalidated, so calling this with no login still clears leftover session state.
        if (isLogin()) {
            dmmAuthSDK.logout()
        }
        userSecretsRepository.sessionInvalidate()
    }

    /**
     * サーバーと通信し、アクセストークンを更新する(必要がある場合)
     */
    override fun refreshToken(listener: TokenEventListener) {
        val dmmAuthSDK = DMMAuthSDK(application)
        // The SDK may cancel instead of refreshing. The listener wrapper below reshapes those
        // cancels before forwarding to the caller.
        dmmAuthSDK.refreshAccessTokenIfNeeded(
            object : TokenEventListener {
                override fun onCancelLogin(reason: TokenEventCancelReason) {
                    when (reason) {
                        TokenEventCancelReason.NO_REFRESH_TOKEN -> {
                            // 何もしない
                        }
                        // TOKEN_IS_IN_PERIOD with a non-empty stored token is reported as success
                        // with that token, without sendUserId, and the return keeps it from also
                        // being reported as a cancel.
                        TokenEventCancelReason.TOKEN_IS_IN_PERIOD -> {
                            if (existAccessToken()) {
                                val accessToken: String? = dmmAuthSDK.getAccessToken()
                                listener.onCompleteLogin(accessToken!!)

                                @Suppress("ThrowsCount")
                                return // アクセストークンが有効の場合は成功で処理する
                            }
                        }
                        else -> {
                            // 何もしない
                        }
                    }
                    // Reached for every other reason, including TOKEN_IS_IN_PERIOD with no stored
                    // token; the cancel is logged and forwarded unchanged.
                    log("RefreshTokenIfNeeded onCancel() reason: $reason")
                    listener.onCancelLogin(reason)
                    // Logout happens after the caller has been told of the cancel, and only for
                    // NO_REFRESH_TOKEN and FAIL_LOAD_PREFERENCE.
                    when (reason) {
                        TokenEventCancelReason.NO_REFRESH_TOKEN,
                        TokenEventCancelReason.FAIL_LOAD_PREFERENCE -> {
                            logout()
                        }
                        else -> {
                            // 何もしない
                        }
                    }
                }

                override fun onCompleteLogin(accessToken: String) {
                    // A newly obtained token counts as a login, so the user id is sent before the
                    // caller is notified.
                    sendUserId()
                    listener.onCompleteLogin(accessToken)
                }

                override fun onFailedLogin(error: HttpError) {
                    log(error)
                    listener.onFailedLogin(error)
                }

                // Forwarded unchanged so the caller can react when token publishing begins.
                override fun onStartPublishToken() {
                    listener.onStartPublishToken()
                }
            }
        )
    }

    /**
     * サーバーと通信して、アクセストークンを発行する
     */
    override fun refreshToken(
        authCode: String,
        listener: TokenEventListener
    ) {
        val dmmAuthSDK = DMMAuthSDK(application)
        // Issues a token from authCode instead of refreshing, but handles cancels, success and
        // failure exactly as refreshToken(listener) does.
        dmmAuthSDK.issueAccessToken(
            authCode,
            object : TokenEventListener {
                override fun onCancelLogin(reason: TokenEventCancelReason) {
                    when (reason) {
                        TokenEventCancelReason.NO_REFRESH_TOKEN -> {
                            // 何もしない
                        }
                        // The same in-period shortcut applies: an existing non-empty token is
                        // returned as success and the cancel path is skipped.
                        TokenEventCancelReason.TOKEN_IS_IN_PERIOD -> {
                            if (existAccessToken()) {
                                val accessToken: String? = dmmAuthSDK.getAccessToken()
                                listener.onCompleteLogin(accessToken!!)

                                @Suppress("ThrowsCount")
                                return // アクセストークンが有効の場合は成功で処理する
                            }
                        }
                        else -> {
                            // 何もしない
                        }
                    }
                    // Logged under a different label from the refresh path, so the two flows can
                    // be told apart in Crashlytics.
                    log("RefreshToken onCancel() reason: $reason")
                    listener.onCancelLogin(reason)
                    when (reason) {
                        TokenEventCancelReason.NO_REFRESH_TOKEN,
                        TokenEventCancelReason.FAIL_LOAD_PREFERENCE -> {
                            logout()
                        }
                        else -> {
                            // 何もしない
                        }
                    }
                }

                override fun onCompleteLogin(accessToken: String) {
                    sendUserId()
                    listener.onCompleteLogin(accessToken)
                }

                override fun onFailedLogin(error: HttpError) {
                    log(error)
                    listener.onFailedLogin(error)
                }

                override fun onStartPublishToken() {
                    listener.onStartPublishToken()
                }
            }
        )
    }

    override fun isLogin(): Boolean {
        // Reads authorization state from a new SDK instance on each call; logout relies on this
        // check.
        return DMMAuthSDK(application).isAuthorized
    }

    private fun existAccessToken(): Boolean {
        // True only when the SDK's stored access token is neither null nor empty, as judged by
        // TextUtils.isEmpty.
        return !TextUtils.isEmpty(DMMAuthSDK(application).accessToken)
    }

    /**
     * Adds the message to the Crashlytics log and also records it as a non-fatal RuntimeException,
     * so each logged cancel shows up as its own report.
     */
    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(message))
    }

    private fun log(httpError: HttpError) {
        // Converts the HTTP error first. Its message goes to the log only when non-null and
        // non-empty, while the converted exception is recorded in every case.
        val e = HttpErrorConverter.convert(httpError)
        val message = e.message
        if (message != null) {
            if (TextUtils.isEmpty(message)) {
                // なにもしない
            } else {
                FirebaseCrashlytics.getInstance().log(message)
            }
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override suspend fun sessionPublish(): SessionPublishResult {
        // Both session publish forms only delegate to the repository; login and registration use
        // the listener form below.
        return userSecretsRepository.sessionPublish()
    }

    override fun sessionPublish(lister: SessionPublishListener) {
        userSecretsRepository.sessionPublish(lister)
    }
}
