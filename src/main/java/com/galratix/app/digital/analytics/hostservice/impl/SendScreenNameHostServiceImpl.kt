/*
 * Passes screen-view reports unchanged to the screen name use case; screenName and
 * screenClassOverride may be null, and a null is passed on as it is.
 */
package com.galratix.app.digital.analytics.hostservice.impl

import android.app.Activity
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService
import com.galratix.app.digital.analytics.usecase.SendScreenNameUseCase
import javax.inject.Inject

internal class SendScreenNameHostServiceImpl @Inject constructor(
    private val useCase: SendScreenNameUseCase
) : SendScreenNameHostService {

    override fun execute(activity: Activity, screenName: String?, screenClassOverride: String?) {
        useCase.execute(activity, screenName, screenClassOverride)
    }
}
