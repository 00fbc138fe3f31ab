package com.galratix.app.digital.analytics.usecase

import com.galratix.app.digital.analytics.hostservice.FirebaseEvent

/**
 * Contract for sending one event, with a name and optional parameters.
 */
internal interface SendEventUseCase {
    fun execute(event: FirebaseEvent)
}
