/*
 * Read-only description of a product reached through a redirect URL, holding its ids, display
 * data, part and bitrate, and its live, DRM and past flags.
 */
package com.galratix.app.digital.purchased.domain

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId

class ProxyUrlProduct(
    val redirectUrl: String,
    val myLibraryId: MyLibraryId,
    val productId: ProductId,
    val parentProductId: ProductId?,
    val title: String,
    val shopName: String,
    val thumbnailUrl: String,
    val bitrate: Int,
    val part: Int,
    val totalPart: Int,
    val isLiveContent: Boolean,
    val isDrm: Boolean,
    val isPast: Boolean,
    val contentId: ContentId
) {
    /**
     * True only for live content whose shop name is exactly "gcinema"; any other shop, or non-live
     * content, gives false.
     */
    val isStageLive: Boolean
        get() = isLiveContent && shopName == "gcinema"
}
