/*
 * Room row storing when a seek-thumbnail file was last accessed and its play type, ST or DL.
 */
package com.galratix.app.digital.player.infra.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

const val PLAY_TYPE_ST = "ST"
const val PLAY_TYPE_DL = "DL"

@Entity
data class AccessTimeOfSeekThumbnailCache(
    @PrimaryKey val fileName: String,
    val lastAccessTime: Long,
    @PlayType val playType: String
)
