/*
 * Converts an event's parameters into a bundle and sends that bundle, with the event name, to the
 * event tracker.
 */
package com.galratix.app.digital.analytics.usecase.impl

import com.galratix.app.digital.analytics.domain.EventTracker
import com.galratix.app.digital.analytics.hostservice.FirebaseEvent
import com.galratix.app.digital.analytics.usecase.EventDataConverter
import com.galratix.app.digital.analytics.usecase.SendEventUseCase
import javax.inject.Inject

internal class SendEventUseCaseImpl @Inject constructor(
    private val tracker: EventTracker
) : SendEventUseCase {

    override fun execute(event: FirebaseEvent) {
        // When params is null, no conversion runs and the tracker receives a null bundle.
        val bundle = event.params?.let { EventDataConverter.toBundle(it) }
        tracker.sendEvent(
            eventName = event.eventName,
            bundle = bundle
        )
    }
}
