/*
 * Holds the fifteen values one download needs: source URL, target file and path, content and
 * product ids, quality, thumbnail and user.
 */
package com.galratix.app.download

/**
 * As a data class, equals and copy() cover all fifteen fields.
 */
data class DownloadParams(
    val url: String,
    val shopName: String,
    val fileName: DownloadFileName,
    val path: String,
    val isRemovable: Boolean,
    val contentTitle: String,
    val part: Int,
    val myLibraryId: Int,
    val contentId: String,
    val productId: String,
    val bitrate: Int,
    val thumbnailUrl: String,
    val isAdult: Boolean,
    val qualityName: String,
    val userId: String
)
