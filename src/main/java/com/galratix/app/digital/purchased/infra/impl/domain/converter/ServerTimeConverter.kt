/*
 * Builds a ServerTime from a time string parsed with DmmDate.convertDate.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.domain.ServerTime
import com.galratix.app.common.DmmDate

object ServerTimeConverter {

    fun convert(currentTime: String): ServerTime =
            ServerTime(DmmDate.convertDate(currentTime))
}
