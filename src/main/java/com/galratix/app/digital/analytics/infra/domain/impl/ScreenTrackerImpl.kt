/*
 * Reports screen views by logging a "screen_view" event to Firebase Analytics, with the screen
 * name and class carried in a bundle.
 */
package com.galratix.app.digital.analytics.infra.domain.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.galratix.app.digital.analytics.domain.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

internal class ScreenTrackerImpl @Inject constructor(
    application: Application
) : ScreenTracker {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    override fun sendScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        // A null screenName or screenClassOverride is still put under its key, as a null string
        // value.
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", screenClassOverride)
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
