/*
 * Passes the user id unchanged to the user id tracker, which sets it on Firebase Analytics.
 */
package com.galratix.app.digital.analytics.usecase.impl

import com.galratix.app.digital.analytics.domain.UserIdTracker
import com.galratix.app.digital.analytics.usecase.SendUserIdUseCase
import javax.inject.Inject

internal class SendUserIdUseCaseImpl @Inject constructor(
    private val tracker: UserIdTracker
) : SendUserIdUseCase {

    override fun execute(userId: String) {
        tracker.sendUserId(userId)
    }
}
