/*
 * Contract that suspends while resolving a DownloadUrlCollection into a ProxyUrlProduct.
 */
package com.galratix.app.download.domain.repository

import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.domain.ProxyUrlProduct

interface DownloadProxyUrlRepository {

    suspend fun getDownloadUrl(collection: DownloadUrlCollection): ProxyUrlProduct
}
