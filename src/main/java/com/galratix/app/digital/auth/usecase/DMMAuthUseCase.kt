/*
 * Declares the account operations the app needs: showing the login and registration screens,
 * logging out, refreshing or issuing access tokens, checking login state and publishing a session.
 * Login suspends and either returns its outcome or throws, while registration and token calls
 * report through listeners.
 */
package com.galratix.app.digital.auth.usecase

import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.app.digital.auth.SessionPublishListener
import com.galratix.app.digital.auth.domain.LoginCancelError
import com.galratix.app.digital.auth.domain.LoginFailure
import com.galratix.app.digital.auth.domain.RegisterListener
import com.galratix.app.digital.auth.domain.SessionPublishResult

/**
 * DMMのアカウント機能を提供するインターフェース
 */
@Suppress("TooManyFunctions")
interface DMMAuthUseCase {

    /**
     * ログインする
     */
    @Throws(LoginFailure::class, LoginCancelError::class)
    suspend fun showLoginScreen(isGeneral: Boolean): Boolean

    /**
     * 登録する
     */
    @Suppress("FunctionParameterNaming")
    fun showRegisterScreen(
        isGeneral: Boolean,
        listener: RegisterListener
    )

    /**
     * ログアウトする
     */
    fun logout()

    /**
     * サーバーと通信し、アクセストークンを更新する(必要がある場合)
     */
    fun refreshToken(listener: TokenEventListener)

    /**
     * サーバーと通信して、アクセストークンを発行する
     */
    fun refreshToken(
        authCode: String,
        listener: TokenEventListener
    )

    /**
     * ログイン状態かどうかを取得
     */
    fun isLogin(): Boolean

    /**
     * Suspending form of session publishing; the outcome comes back as the returned result instead
     * of through a callback.
     */
    suspend fun sessionPublish(): SessionPublishResult

    /**
     * Callback form of session publishing; the outcome arrives on the given listener.
     */
    fun sessionPublish(lister: SessionPublishListener)
}
