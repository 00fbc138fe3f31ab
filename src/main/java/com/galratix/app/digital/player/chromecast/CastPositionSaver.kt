/*
 * Callback that receives a playback position with the content details needed to store it.
 */
package com.galratix.app.digital.player.chromecast

fun interface CastPositionSaver {
    fun savePosition(
        position: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        part: Int,
        title: String,
        isMonthly: Boolean,
    )
}
