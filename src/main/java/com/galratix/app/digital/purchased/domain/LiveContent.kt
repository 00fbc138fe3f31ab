/*
 * Holds the four timestamps of a live event, each parsed from a string by DmmDate.convertDate. The
 * create factory builds an instance only for ContentType.Live and returns null for every other
 * type.
 */
package com.galratix.app.digital.purchased.domain

import com.galratix.app.common.DmmDate
import java.util.Calendar

class LiveContent(
    val gateOpen: Calendar,
    val liveStart: Calendar,
    val liveEnd: Calendar,
    val gateClose: Calendar
) {
    companion object {
        /**
         * Arguments are matched by name, so start becomes liveStart and end becomes liveEnd; for
         * non-live types no string is parsed.
         */
        fun create(
            type: ContentType,
            gateOpen: String,
            start: String,
            end: String,
            gateClose: String
        ) = when (type) {
            ContentType.Live ->
                LiveContent(
                    gateOpen = DmmDate.convertDate(gateOpen),
                    liveStart = DmmDate.convertDate(start),
                    liveEnd = DmmDate.convertDate(end),
                    gateClose = DmmDate.convertDate(gateClose)
                )
            else -> null
        }
    }
}
