/*
 * Holds two flags describing the subscription type and whether remote media is loaded.
 */
package com.galratix.app.digital.player.ui.binding

data class CastControllerActivityLaunchParams(
    val isMonthly: Boolean,
    val isRemoteMediaClientLoaded: Boolean,
)
