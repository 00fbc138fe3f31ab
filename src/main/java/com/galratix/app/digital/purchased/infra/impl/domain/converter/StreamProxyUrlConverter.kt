/*
 * Builds a ProxyUrlProduct by taking the redirect URL from a GetUrlEntity response and copying the
 * remaining fields from the accompanying GetUrlCollection.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.digital.purchased.domain.GetUrlCollection
import com.galratix.app.digital.purchased.domain.ProxyUrlProduct
import com.galratix.app.entity.GetUrlEntity

object StreamProxyUrlConverter {

    /**
     * A null thumbnailUrl becomes an empty string, and the other collection fields besides part
     * pass through unchanged.
     */
    fun convertToDomainModel(entity: GetUrlEntity, collection: GetUrlCollection): ProxyUrlProduct =
            ProxyUrlProduct(
                    redirectUrl = entity.getData().getRedirect(),
                    myLibraryId = collection.myLibraryId,
                    productId = collection.productId,
                    parentProductId = collection.parentProductId,
                    title = collection.title,
                    shopName = collection.shopName,
                    thumbnailUrl = collection.thumbnailUrl ?: "",
                    bitrate = collection.bitrate,
                    part = collection.part?.let(Integer::parseInt) ?: 1,
                    totalPart = collection.totalPart,
                    isLiveContent = collection.isLive,
                    isDrm = collection.isDrm,
                    isPast = collection.isPast,
                    contentId = collection.contentId
            )
}
