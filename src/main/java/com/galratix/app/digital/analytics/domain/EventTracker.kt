/*
 * Declares sending a named event with an optional Bundle of parameters.
 */
package com.galratix.app.digital.analytics.domain

import android.os.Bundle

interface EventTracker {
    fun sendEvent(eventName: String, bundle: Bundle?)
}
