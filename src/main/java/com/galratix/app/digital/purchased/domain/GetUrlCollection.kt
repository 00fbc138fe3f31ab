/*
 * Immutable data class that bundles a library entry's identifiers, display details, part and
 * bitrate choice, and its live, past, tablet and DRM flags into one value.
 */
package com.galratix.app.digital.purchased.domain

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId

/**
 * Two instances are equal only when all sixteen fields are equal.
 */
data class GetUrlCollection(
    val userAgent: String,
    val title: String,
    val myLibraryId: MyLibraryId,
    val productId: ProductId,
    val liveRange: String,
    val parentProductId: ProductId?,
    val shopName: String,
    val bitrate: Int,
    val part: String?,
    val totalPart: Int,
    val thumbnailUrl: String?,
    val isLive: Boolean,
    val isPast: Boolean,
    val isTablet: Boolean,
    val isDrm: Boolean,
    val contentId: ContentId
)
