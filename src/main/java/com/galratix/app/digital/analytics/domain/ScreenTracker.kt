/*
 * Declares reporting an activity's screen, with an optional name and class override.
 */
package com.galratix.app.digital.analytics.domain

import android.app.Activity

interface ScreenTracker {
    fun sendScreen(activity: Activity, screenName: String?, screenClassOverride: String?)
}
