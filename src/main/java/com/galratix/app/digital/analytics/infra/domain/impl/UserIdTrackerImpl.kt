/*
 * Sets the Firebase Analytics user id, using the instance that FirebaseAnalytics.getInstance
 * returns for the application.
 */
package com.galratix.app.digital.analytics.infra.domain.impl

import android.app.Application
import com.galratix.app.digital.analytics.domain.UserIdTracker
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

internal class UserIdTrackerImpl @Inject constructor(
    application: Application
) : UserIdTracker {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    override fun sendUserId(userId:String) {
        firebaseAnalytics.setUserId(userId)
    }
}
