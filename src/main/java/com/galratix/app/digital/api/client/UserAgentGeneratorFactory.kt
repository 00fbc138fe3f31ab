/*
 * Creates a UserAgentGenerator that computes its string once from the application, when the object
 * is created. Every later generate call returns that same string.
 */
package com.galratix.app.digital.api.client

import android.app.Application
import com.galratix.app.common.DmmCommonUtil

object UserAgentGeneratorFactory {
    @JvmStatic
    fun create(application: Application): UserAgentGenerator =
        object : UserAgentGenerator {
            private val ua = DmmCommonUtil.getUserAgent("DMMPLAY", application)
            override fun generate(): String = ua
        }
}
