/*
 * Keeps the signed-in user's session secrets on top of DMMAuthSDK and a private preferences file.
 * fetchUserSecrets combines the SDK's authorization state, user id and access token with the
 * unique and secure ids cached in that file. Both sessionPublish variants ask the SDK for a
 * session ID, cache its ids, and refresh the access token once and retry when the server rejects
 * the token. Failures and cancellations are logged to Crashlytics. sessionInvalidate clears the
 * cached ids, and the view limit status sits in a separate preferences file named after the
 * current member.
 */
package com.galratix.app.digital.auth.infra.domain.repository

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.galratix.android.lib.auth.DMMAuthSDK
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.app.digital.auth.HttpErrorConverter
import com.galratix.app.digital.auth.SessionPublishListener
import com.galratix.app.digital.auth.domain.SessionPublishResult
import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.auth.domain.repository.UserSecretsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class UserSecretsRepositoryImpl @Inject constructor(
    private val application: Application,
) : UserSecretsRepository {

    companion object {
        const val KEY_SECURE_ID = "secure_id"
        const val KEY_UNIQUE_ID = "unique_id"

        const val PREF_NAME = "UserSecrets"
        const val PREF_MODE = Context.MODE_PRIVATE
        private const val PREF_DMM_USER_INFO = "DmmUserInfo"
        private const val PREF_KEY_MEMBER = "dmm_auth_member_id"
        private const val PREF_KEY_VIEW_LIMIT_STATUS = "dmm_auth_view_limit_status"
    }

    private val authSdk = DMMAuthSDK(application)
    /**
     * The same file is written by both publish paths and cleared by sessionInvalidate, so
     * fetchUserSecrets sees whatever the last of those left.
     */
    private val pref = application.getSharedPreferences(PREF_NAME, PREF_MODE)

    /**
     * When authorized, the ids come from the cache and are empty until a publish has completed or
     * after sessionInvalidate. A null SDK userId still produces "uid:null" for exploitId, since
     * string templates print null.
     */
    override fun fetchUserSecrets(): UserSecrets {
        return if (authSdk.isAuthorized) {
            UserSecrets(
                uniqueId = pref.getString(KEY_UNIQUE_ID, "").orEmpty(),
                exploitId = "uid:${authSdk.userId}",
                userId = authSdk.userId.orEmpty(),
                accessToken = authSdk.accessToken.orEmpty(),
                secureId = pref.getString(KEY_SECURE_ID, "").orEmpty()
            )
        } else {
            UserSecrets(
                uniqueId = "",
                exploitId = "",
                userId = "",
                accessToken = "",
                secureId = ""
            )
        }
    }

    /**
     * Each path in executeSessionPublish resumes the continuation once. The retry reuses the same
     * continuation, so the caller still gets exactly one result.
     */
    override suspend fun sessionPublish(): SessionPublishResult {
        return suspendCoroutine { continuation ->
            executeSessionPublish(continuation)
        }
    }

    /**
     * retried is true only on the single retry after a token refresh, so a second token rejection
     * cannot loop.
     */
    private fun executeSessionPublish(continuation: Continuation<SessionPublishResult>, retried: Boolean = false) {
        if (authSdk.isAuthorized) {
            authSdk.issueSessionID(object : SessionEventListener {

                override fun onStartSession() {
                    // do nothing
                }

                override fun onCompleteSession(result: SessionID) {
                    // The ids are cached before the secrets are checked, so they stay stored even
                    // when the result is InvalidData.
                    pref.edit().putString(KEY_UNIQUE_ID, result.uniqueId).apply()
                    pref.edit().putString(KEY_SECURE_ID, result.secureId).apply()

                    val secrets = UserSecrets(
                        uniqueId = result.uniqueId,
                        exploitId = "uid:${authSdk.userId}",
                        userId = authSdk.userId.orEmpty(),
                        accessToken = authSdk.accessToken.orEmpty(),
                        secureId = result.secureId
                    )
                    // Success carries no data; callers get the new ids from fetchUserSecrets,
                    // which reads the cache written above.
                    if (!secrets.isEmpty()) {
                        continuation.resume(SessionPublishResult.Success)
                    } else {
                        continuation.resume(SessionPublishResult.InvalidData(secrets))
                    }
                }

                override fun onFailedSession(error: HttpError) {
                    log(error)
                    // Only a server error carrying E210013 triggers a token refresh, once. Every
                    // other failure, and E210013 on the retry, is reported as is.
                    if (retried || error !is HttpError.ServerError || !isTokenExpired(error.apiError)) {
                        continuation.resume(SessionPublishResult.Failure(error))
                    } else {
                        // If the refresh fails or is cancelled, the caller gets the original
                        // session error, not the token error.
                        refreshToken(
                            {
                                // The retry reads the refreshed token from authSdk.
                                executeSessionPublish(continuation, true)
                            }, {
                                continuation.resume(SessionPublishResult.Failure(error))
                            }
                        )
                    }
                }

                override fun onCancelSessions(reason: SessionEventCancelReason) {
                    log("SessionPublish onCancel() reason: $reason")
                    continuation.resume(SessionPublishResult.Cancel(reason))
                }
            })
        } else {
            // An unauthorized user never reaches the SDK and gets InvalidData with all fields
            // empty.
            continuation.resume(
                SessionPublishResult.InvalidData(
                    UserSecrets(
                        uniqueId = "",
                        exploitId = "",
                        userId = "",
                        accessToken = "",
                        secureId = ""
                    )
                )
            )
        }
    }

    /**
     * Unlike the suspending variant, this path does not check isAuthorized first and passes every
     * outcome straight to the listener.
     */
    override fun sessionPublish(lister: SessionPublishListener) = sessionPublish(lister, false)

    private fun sessionPublish(lister: SessionPublishListener, retried: Boolean) {
        authSdk.issueSessionID(object : SessionEventListener {

            override fun onStartSession() {
                // do nothing
            }

            override fun onCompleteSession(result: SessionID) {
                pref.edit().putString(KEY_UNIQUE_ID, result.uniqueId).apply()
                pref.edit().putString(KEY_SECURE_ID, result.secureId).apply()

                lister.onCompleteSession(result)
            }

            override fun onFailedSession(error: HttpError) {
                log(error)
                // Same single-retry rule as the suspending path: only a token-expired server
                // error, and only on the first attempt, leads to a refresh.
                if (retried || error !is HttpError.ServerError || !isTokenExpired(error.apiError)) {
                    lister.onFailedSession(error)
                } else {
                    refreshToken(
                        {
                            sessionPublish(lister, true)
                        }, {
                            lister.onFailedSession(error)
                        }
                    )
                }
            }

            override fun onCancelSessions(reason: SessionEventCancelReason) {
                log("SessionPublish onCancel() reason: $reason")
                lister.onCancelSessions(reason)
            }
        })
    }

    /**
     * Errors are matched by enum name, and a missing apiError counts as not expired.
     */
    private fun isTokenExpired(apiError: DMMOpenAPIErrorMessage?): Boolean {
        if (apiError != null) {
            return DMMOpenAPIErrorMessage.E210013.name == apiError.name
        }
        return false
    }

    /**
     * The new access token is not passed to onSuccess; the retry reads it again from authSdk. Both
     * a failed and a cancelled refresh lead to onFailure.
     */
    private fun refreshToken(onSuccess: () -> Unit, onFailure: () -> Unit) {
        authSdk.refreshAccessTokenIfNeeded(object : TokenEventListener {

            override fun onStartPublishToken() {
                // Nop.
            }

            override fun onCompleteLogin(accessToken: String) {
                onSuccess()
            }

            override fun onFailedLogin(error: HttpError) {
                log(error)
                onFailure()
            }

            override fun onCancelLogin(reason: TokenEventCancelReason) {
                log("RefreshToken onCancel() reason: $reason")
                onFailure()
            }
        })
    }

    /**
     * The message is written both as a breadcrumb and as a recorded RuntimeException, so each
     * cancel shows up as a separate non-fatal report.
     */
    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(message))
    }

    /**
     * The converted exception is always recorded, and its message is added as a breadcrumb only
     * when it is non-empty.
     */
    private fun log(httpError: HttpError) {
        val e = HttpErrorConverter.convert(httpError)
        e.message?.let { message ->
            // messageが空の場合はlogに変換しないのでnullを補完
            message.takeIf { !TextUtils.isEmpty(it) }?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Only the cached ids are removed. SDK authorization is untouched, so fetchUserSecrets
     * afterwards returns the user id and token with empty unique and secure ids.
     */
    override fun sessionInvalidate() {
        pref.edit().remove(KEY_UNIQUE_ID).apply()
        pref.edit().remove(KEY_SECURE_ID).apply()
    }

    /**
     * For member id "123" the file is "DmmUserInfo123"; an empty or missing id gives
     * "DmmUserInfoguest". A status never stored reads as 0.
     */
    override fun getViewLimitStatus(): Int {
            val preferenceName =
                "$PREF_DMM_USER_INFO${if (!TextUtils.isEmpty(memberId)) memberId else "guest"}"
            return application.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                .getInt(PREF_KEY_VIEW_LIMIT_STATUS, 0)
        }

    /**
     * Read fresh from the DmmUserInfo file on every access, with "" when the key is absent, so a
     * member change takes effect at once.
     */
    private val memberId: String?
        get() = application
            .getSharedPreferences(PREF_DMM_USER_INFO, Context.MODE_PRIVATE)
            .getString(PREF_KEY_MEMBER, "")

    /**
     * The file name is derived the same way as in getViewLimitStatus, so a stored value is only
     * read back while the member id stays the same.
     */
    override fun setViewLimitStatus(viewLimitStatus: Int) {
        val preferenceName =
            "$PREF_DMM_USER_INFO${if (!TextUtils.isEmpty(memberId)) memberId else "guest"}"
        application.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            .edit()
            .putInt(PREF_KEY_VIEW_LIMIT_STATUS, viewLimitStatus)
            .apply()
    }
}
