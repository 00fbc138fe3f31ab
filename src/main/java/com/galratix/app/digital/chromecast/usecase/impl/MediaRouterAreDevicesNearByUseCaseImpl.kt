/*
 * Answers whether cast devices are in range by reading the CastContext's current cast state, and
 * answers false when no CastContext was injected.
 */
package com.galratix.app.digital.chromecast.usecase.impl

import com.galratix.app.digital.chromecast.usecase.MediaRouterAreDevicesNearByUseCase
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import javax.inject.Inject

class MediaRouterAreDevicesNearByUseCaseImpl @Inject constructor(
    private val context: CastContext?
) : MediaRouterAreDevicesNearByUseCase {

    override fun execute(): Boolean {
        context ?: return false
        val castState = context.castState
        // NOT_CONNECTED, CONNECTING and CONNECTED all give true, so a device counts as nearby
        // whether or not it is joined; NO_DEVICES_AVAILABLE and any other state give false.
        return (castState != CastState.NO_DEVICES_AVAILABLE) &&
                (castState == CastState.NOT_CONNECTED ||
                castState == CastState.CONNECTING ||
                castState == CastState.CONNECTED)
    }
}
