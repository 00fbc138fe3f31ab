/*
 * Implements the public auth host service as a thin pass-through: every method forwards its
 * arguments unchanged to DMMAuthUseCase and returns its result, so login, registration, token
 * refresh and session behaviour all live in the use case.
 */
package com.galratix.app.digital.auth.hostservice.impl

import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.app.digital.auth.SessionPublishListener
import com.galratix.app.digital.auth.domain.RegisterListener
import com.galratix.app.digital.auth.domain.SessionPublishResult
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.usecase.DMMAuthUseCase

import javax.inject.Inject

class DMMAuthHostServiceImpl @Inject constructor(
    private val dmmAuthUseCase: DMMAuthUseCase
) : DMMAuthHostService {
    /**
     * Suspends until the use case finishes; any exception it throws, including the ones declared
     * on the interface, propagates uncaught.
     */
    override suspend fun showLoginScreen(isGeneral: Boolean): Boolean =
        dmmAuthUseCase.showLoginScreen(isGeneral)

    override fun showRegisterScreen(
        isGeneral: Boolean,
        listener: RegisterListener,
    ) = dmmAuthUseCase.showRegisterScreen(isGeneral, listener)

    override fun logout() = dmmAuthUseCase.logout()

    override fun refreshToken(listener: TokenEventListener) {
        dmmAuthUseCase.refreshToken(listener)
    }

    override fun refreshToken(
        authCode: String,
        listener: TokenEventListener,
    ) = dmmAuthUseCase.refreshToken(authCode, listener)

    override fun isLogin(): Boolean = dmmAuthUseCase.isLogin()

    override suspend fun sessionPublish(): SessionPublishResult = dmmAuthUseCase.sessionPublish()

    /**
     * Callback form: the result reaches lister through the use case instead of coming back as a
     * return value.
     */
    override fun sessionPublish(lister: SessionPublishListener) {
        dmmAuthUseCase.sessionPublish(lister)
    }
}
