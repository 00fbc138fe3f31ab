package com.galratix.app.digital.player.domain

/**
 * One quality choice: a bitrate in kbps paired with its display text.
 */
data class VideoQualityLabel(
    val bitrateKbps: Int,
    val displayText: String,
)
