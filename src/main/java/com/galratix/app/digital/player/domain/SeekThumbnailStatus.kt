package com.galratix.app.digital.player.domain

/**
 * Progress states for building seek preview thumbnails, ending Done or Failed.
 */
enum class SeekThumbnailStatus {
    NotYet,
    Progressing,
    Done,
    Failed,
}
