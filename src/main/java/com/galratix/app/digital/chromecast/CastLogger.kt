/*
 * Starts Cast event logging only when a shared CastContext can be obtained, and returns quietly
 * when getting it throws.
 */
package com.galratix.app.digital.chromecast

import android.app.Application

import com.google.android.gms.cast.framework.CastContext

class CastLogger(private val app: Application) {

    fun init() {
        val castContext = try {
            CastContext.getSharedInstance(app)
        } catch (th: Throwable) {
            return // GMS is not available
        }
        CastLoggerImpl(castContext).init()
    }
}
