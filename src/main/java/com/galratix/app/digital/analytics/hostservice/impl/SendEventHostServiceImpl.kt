/*
 * Hands analytics events to the event use case, either whole or built from an event name and
 * key-value pairs.
 */
package com.galratix.app.digital.analytics.hostservice.impl

import com.galratix.app.digital.analytics.hostservice.FirebaseEvent
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.analytics.usecase.SendEventUseCase
import javax.inject.Inject

internal class SendEventHostServiceImpl @Inject constructor(
    private val useCase: SendEventUseCase
) : SendEventHostService {

    override fun execute(event: FirebaseEvent) {
        useCase.execute(event)
    }

    override fun execute(eventName: String, vararg params: Pair<String, Any?>?) {
        // Null pairs are dropped first; on duplicate keys toMap keeps the last value, so ("a" to
        // 1, null, "a" to 2) gives {a=2}.
        val map = params.filterNotNull().toMap()
        useCase.execute(FirebaseEvent(eventName = eventName, params = map))
    }
}
