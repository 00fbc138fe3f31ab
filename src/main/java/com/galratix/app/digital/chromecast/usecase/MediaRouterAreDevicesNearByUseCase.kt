package com.galratix.app.digital.chromecast.usecase

/**
 * Implementations return false, never throw, when no CastContext is available.
 */
interface MediaRouterAreDevicesNearByUseCase {
    /**
     * @return true if the living-room devices are nearby (regardless of whether the device
     * is connected), false otherwise.
     */
    fun execute(): Boolean
}
