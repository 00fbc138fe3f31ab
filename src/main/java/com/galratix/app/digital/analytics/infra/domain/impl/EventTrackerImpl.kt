/*
 * Logs named events to Firebase Analytics; the event use case supplies a bundle converted from the
 * event's parameters, or null when the event has none.
 */
package com.galratix.app.digital.analytics.infra.domain.impl

import android.app.Application
import android.os.Bundle
import com.galratix.app.digital.analytics.domain.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

internal class EventTrackerImpl @Inject constructor(
    application: Application
) : EventTracker {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    override fun sendEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
