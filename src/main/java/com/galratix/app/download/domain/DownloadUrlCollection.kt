/*
 * Groups the identifiers, display text, bitrate, quality name and live, past, tablet and DRM flags
 * for one item as a comparable, copyable value.
 */
package com.galratix.app.download.domain

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId

/**
 * Only part and thumbnailUrl may be null; as a data class, equality covers every listed field.
 */
data class DownloadUrlCollection(
    val userAgent: String,
    val title: String,
    val myLibraryId: Int,
    val productId: ProductId,
    val liveRange: String,
    val contentId: ContentId,
    val parentProductId: ProductId,
    val shopName: String,
    val bitrate: Int,
    val part: String?,
    val thumbnailUrl: String?,
    val isLive: Boolean,
    val isPast: Boolean,
    val isTablet: Boolean,
    val isDrm: Boolean,
    val qualityName: String,
)
