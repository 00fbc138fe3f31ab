/*
 * Passes screen name and class override unchanged to the screen tracker, which logs them as a
 * screen view event; no checks or defaults are applied here.
 */
package com.galratix.app.digital.analytics.usecase.impl

import android.app.Activity
import com.galratix.app.digital.analytics.domain.ScreenTracker
import com.galratix.app.digital.analytics.usecase.SendScreenNameUseCase
import javax.inject.Inject

internal class SendScreenNameUseCaseImpl @Inject constructor(
    private val screenTracker: ScreenTracker
) : SendScreenNameUseCase {

    override fun execute(activity: Activity, screenName: String?, screenClassOverride: String?) {
        screenTracker.sendScreen(activity, screenName, screenClassOverride)
    }
}
