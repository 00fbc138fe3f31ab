/*
 * Contract for storing playback resume positions and part durations, keyed by content id, product
 * id, bitrate, part number and the domain PlayType. fetchPartDuration takes no contentId, and only
 * updateOrInsert also records a title and a monthly flag.
 */
package com.galratix.app.digital.player.infra.dao

import com.galratix.app.digital.player.domain.PlayType

interface ResumePositionDaoWrapper {
    fun fetch(
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType
    ): Long

    fun updateOrInsert(
        pos: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        title: String,
        isMonthly: Boolean
    )

    fun updateOrInsertPartDuration(
        duration: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType
    )

    fun fetchPartDuration(
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType
    ): Long
}
