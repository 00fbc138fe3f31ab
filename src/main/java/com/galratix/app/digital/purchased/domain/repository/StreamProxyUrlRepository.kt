/*
 * Declares two suspend calls that each turn a GetUrlCollection into a ProxyUrlProduct, one for
 * streaming and one for download.
 */
package com.galratix.app.digital.purchased.domain.repository

import com.galratix.app.digital.purchased.domain.GetUrlCollection
import com.galratix.app.digital.purchased.domain.ProxyUrlProduct

interface StreamProxyUrlRepository {
    suspend fun getStreamUrl(collection: GetUrlCollection): ProxyUrlProduct
    suspend fun getDownloadUrl(collection: GetUrlCollection): ProxyUrlProduct
}
