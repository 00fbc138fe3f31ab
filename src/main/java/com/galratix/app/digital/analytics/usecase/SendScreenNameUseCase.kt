package com.galratix.app.digital.analytics.usecase

import android.app.Activity

/**
 * Contract for reporting a screen view; name and class may be null.
 */
internal interface SendScreenNameUseCase {
    fun execute(activity: Activity, screenName: String?, screenClassOverride: String?)
}
