/*
 * Passes a user id unchanged to the user id use case, which hands it on to the user id tracker.
 */
package com.galratix.app.digital.analytics.hostservice.impl

import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService
import com.galratix.app.digital.analytics.usecase.SendUserIdUseCase
import javax.inject.Inject

internal class SendUserIdHostServiceImpl @Inject constructor(
    private val useCase: SendUserIdUseCase
) : SendUserIdHostService {

    override fun execute(userId: String) {
        useCase.execute(userId)
    }
}
