/*
 * Reports whether the current cast session is connected, answering false when no CastContext was
 * injected.
 */
package com.galratix.app.digital.chromecast.usecase.impl

import com.galratix.app.digital.chromecast.usecase.MediaRouterIsDeviceConnectedUseCase
import com.google.android.gms.cast.framework.CastContext
import javax.inject.Inject

class MediaRouterIsDeviceConnectedUseCaseImpl @Inject constructor(
    private val context: CastContext?
) : MediaRouterIsDeviceConnectedUseCase {

    override fun execute(): Boolean {
        context ?: return false
        // Having no current session also yields false rather than null.
        return context.sessionManager.currentCastSession?.isConnected ?: false
    }
}
