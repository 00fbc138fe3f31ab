/*
 * Fetches a download URL for one product from DigitalApi and turns the response into a
 * ProxyUrlProduct. collection.isPast selects between the getUrlPast and getUrl endpoints. Both
 * branches send the same fields, built from the request and from the user secrets held by
 * UserSecretsHostService. The converter then combines the response with the same collection.
 */
package com.galratix.app.download.infra.impl.domain.repository

import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetUrlPastRequestParams
import com.galratix.app.digital.api.data.GetUrlRequestParams
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.domain.ProxyUrlProduct
import com.galratix.app.download.domain.repository.DownloadProxyUrlRepository
import com.galratix.app.download.infra.impl.domain.converter.DownloadProxyUrlConverter
import com.galratix.app.entity.GetUrlEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kept as a single instance. It holds only the injected API client and secrets service.
 */
@Singleton
class DownloadProxyUrlRepositoryImpl @Inject constructor(
    private val api: DigitalApi,
    private val userSecretsHostService: UserSecretsHostService,
) : DownloadProxyUrlRepository {
    /**
     * Failures from the API or the secrets service are not caught here, so they reach the caller.
     */
    override suspend fun getDownloadUrl(collection: DownloadUrlCollection): ProxyUrlProduct {
        // The secrets lookups, the API call and the conversion all run on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            // The two branches differ only in endpoint and parameter class.
            val entity: GetUrlEntity = if (collection.isPast) {
                // fetchUserSecrets is called three times per request: once for the bearer token,
                // once for exploitId and once for uniqueId.
                api.getUrlPast(
                    token =
                        AuthorizationBearerHeader(
                            userSecretsHostService.fetchUserSecrets().accessToken,
                        ),
                    params = GetUrlPastRequestParams(
                        userAgent = collection.userAgent,
                        exploitId = userSecretsHostService.fetchUserSecrets().exploitId,
                        licenseUid = userSecretsHostService.fetchUserSecrets().uniqueId,
                        productId = collection.productId.id,
                        null,
                        null,
                        shopName = collection.shopName,
                        bitrate = collection.bitrate,
                        partNo = collection.part,
                        isTablet = collection.isTablet,
                        transType = "download",
                        androidDrm = collection.isDrm,
                        drm = collection.isDrm,
                    ),
                )
            } else {
                // Non-past products take this endpoint, with the same arguments wrapped in
                // GetUrlRequestParams.
                api.getUrl(
                    token =
                        AuthorizationBearerHeader(
                            userSecretsHostService.fetchUserSecrets().accessToken,
                        ),
                    params = GetUrlRequestParams(
                        userAgent = collection.userAgent,
                        exploitId = userSecretsHostService.fetchUserSecrets().exploitId,
                        licenseUid = userSecretsHostService.fetchUserSecrets().uniqueId,
                        productId = collection.productId.id,
                        null,
                        null,
                        shopName = collection.shopName,
                        bitrate = collection.bitrate,
                        partNo = collection.part,
                        isTablet = collection.isTablet,
                        transType = "download",
                        androidDrm = collection.isDrm,
                        drm = collection.isDrm,
                    ),
                )
            }
            // The original collection is passed along because most fields of ProxyUrlProduct come
            // from the request rather than the response.
            DownloadProxyUrlConverter.convertToDomainModel(entity = entity, collection = collection)
        }
    }
}
