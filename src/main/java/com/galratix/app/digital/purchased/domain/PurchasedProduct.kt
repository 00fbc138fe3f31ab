/*
 * Serializable record of one purchased library item, holding ids, artwork URLs, shop, playback
 * flags, recording time, expiration and favorite state. Live status depends only on whether live
 * timing is present. Equality rests only on myLibraryId, so hash-based collections treat two
 * entries with the same library id as one item.
 */
package com.galratix.app.digital.purchased.domain

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.domain.Aks
import java.io.Serializable

class PurchasedProduct(
    val myLibraryId: MyLibraryId,
    val productId: ProductId,
    val parentProductId: ProductId?,
    val title: String,
    val packageUrl: String,
    val largePackageUrl: String?,
    val shopName: String,
    val contentId: ContentId,
    val isPack: Boolean,
    val isStageLive: Boolean,
    val isStreamPast: Boolean,
    val isDownloadPast: Boolean,
    val recodingTime: RecordingTime,
    val expiration: ExpirationSet,
    val favorite: FavoriteProduct,
    val liveContent: LiveContent? = null,
    val dmmContent: DmmContent? = null
) : Serializable {

    /**
     * A non-null liveContent marks the item as live; LiveContent.create returns one only for live
     * types.
     */
    val isLive
        get() = liveContent != null

    /**
     * Scans every Aks value on each access and is true when any value's shopName matches this
     * product's shop exactly.
     */
    val isAksContent: Boolean
        get() = Aks.values().any { it.shopName == shopName }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is PurchasedProduct) {
            return false
        }
        // All other fields are ignored, so products with different titles or flags still compare
        // equal when their library ids match.
        return other.myLibraryId == myLibraryId
    }

    override fun hashCode(): Int = myLibraryId.hashCode()
}
