/*
 * Plain value holder for one monthly title's playback settings, including its bitrate, part
 * position and live or adult flags.
 */
package com.galratix.app.digital.player.domain

data class MonthlyProductParams(
    val title: String,
    val contentId: String,
    val productId: String,
    val bitrate: Int,
    val shopName: String,
    val category: String,
    val partNumber: Int,
    val isAdult: Boolean,
    val isLive: Boolean,
    val totalPart: Int,
)
