/*
 * Builds a ProxyUrlProduct by merging the redirect URL, license and DRM fields of an API response
 * with the product details of the download request that produced it. It is stateless and is called
 * by DownloadProxyUrlRepositoryImpl once the API response arrives.
 */
package com.galratix.app.download.infra.impl.domain.converter

import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.domain.ProxyUrlProduct
import com.galratix.app.entity.GetUrlEntity

/**
 * コンテンツダウンロード用、プロキシURLデータのコンバーター
 */
object DownloadProxyUrlConverter {
    fun convertToDomainModel(
        entity: GetUrlEntity,
        collection: DownloadUrlCollection,
    ): ProxyUrlProduct {
        val url = entity.data.redirect
        val licenseUrl = entity.data.licenseUrl
        val licenseData = entity.data.licenseData
        val myLibraryId: Int = collection.myLibraryId
        val contentId = collection.contentId
        val productId = collection.productId
        val parentProductId = collection.parentProductId
        val title = collection.title
        val shopName = collection.shopName
        // A missing thumbnail URL becomes an empty string, so ProxyUrlProduct gets a non-null
        // value.
        val thumbnailUrl = collection.thumbnailUrl ?: ""
        val bitrate = collection.bitrate
        // When the request carries no part number, the product is treated as part 1; otherwise
        // part is converted with toInt.
        val partNumber = collection.part?.toInt() ?: 1
        val isLive = collection.isLive
        // isDrm comes from the response, not from collection.isDrm, which was only sent as a
        // request parameter.
        val isDrm = entity.data.isDrm

        return ProxyUrlProduct(
            redirectUrl = url,
            licenseUrl = licenseUrl,
            licenseData = licenseData,
            myLibraryId = myLibraryId,
            contentId = contentId,
            productId = productId,
            parentProductId = parentProductId,
            title = title,
            shopName = shopName,
            thumbnailUrl = thumbnailUrl,
            bitrate = bitrate,
            part = partNumber,
            isLiveContent = isLive,
            isDrm = isDrm,
        )
    }
}
