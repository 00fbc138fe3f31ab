/*
 * Holds a redirect URL, an optional license URL and license data, item identifiers, display text,
 * bitrate, part and live and DRM flags.
 */
package com.galratix.app.download.domain

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId

/**
 * As a plain class it compares by identity, and part is a non-null Int here.
 */
class ProxyUrlProduct(
    val redirectUrl: String,
    val licenseUrl: String?,
    val licenseData: String?,
    val myLibraryId: Int,
    val contentId: ContentId,
    val productId: ProductId,
    val parentProductId: ProductId?,
    val title: String,
    val shopName: String,
    val thumbnailUrl: String,
    val bitrate: Int,
    val part: Int,
    val isLiveContent: Boolean,
    val isDrm: Boolean,
)
