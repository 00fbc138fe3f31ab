/*
 * Requests a playable stream URL from the digital API for either a purchased or a monthly product.
 * Each call runs on the IO dispatcher, builds a user agent and fetches the user's secrets for the
 * bearer token and license identifiers. It then maps the product parameters into the matching
 * request type and returns the reply's redirect field, or null when the reply carries no data.
 */
package com.galratix.app.digital.player.infra.impl.domain

import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.client.UserAgentGenerator
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetUrlPastRequestParams
import com.galratix.app.digital.api.data.GetUrlRequestParams
import com.galratix.app.digital.api.data.MonthlyProxyGetUrlRequestParams
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.player.domain.MonthlyProductParams
import com.galratix.app.digital.player.domain.PurchasedProductParams
import com.galratix.app.digital.player.domain.repository.ProxyUrlRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared through injection, and it keeps no state of its own because secrets are
 * fetched anew on every request.
 */
@Singleton
class ProxyUrlRepositoryImpl @Inject constructor(
    private val api: DigitalApi,
    private val userAgentGenerator: UserAgentGenerator,
    private val userSecretsHostService: UserSecretsHostService,
) : ProxyUrlRepository {

    override suspend fun getPurchasedStreamUrl(
        productParams: PurchasedProductParams,
        isTablet: Boolean
    ): String? {
        return withContext(Dispatchers.IO) {
            val userAgent = userAgentGenerator.generate()
            // Fetched on every call, so the header and identifiers reflect the current user
            // secrets.
            val userSecrets = userSecretsHostService.fetchUserSecrets()
            val authorizationBearerHeader = AuthorizationBearerHeader(
                token = userSecrets.accessToken
            )
            // Past products go to getUrlPast and all others go to getUrl; both request objects are
            // filled with the same fields.
            if (productParams.isPast) {
                // partNo is sent as text, so part 2 becomes "2", and pid carries the product id
                // only for live products and is null otherwise.
                val urlPastRequestParams = GetUrlPastRequestParams(
                    userAgent = userAgent,
                    exploitId = userSecrets.exploitId,
                    licenseUid = userSecrets.uniqueId,
                    productId = productParams.productId,
                    parentProductId = productParams.parentProductId,
                    partNo = productParams.partNumber.toString(),
                    pid = if (productParams.isLive) productParams.productId else null,
                    shopName = productParams.shopName,
                    bitrate = productParams.bitrate,
                    isTablet = isTablet
                )
                val getUrlReply =
                    api.getUrlPast(
                        authorizationBearerHeader,
                        urlPastRequestParams
                    )
                // data is nullable, so a reply without data yields a null URL rather than an
                // exception.
                getUrlReply.data?.redirect
            } else {
                val urlRequestParams = GetUrlRequestParams(
                    userAgent = userAgent,
                    exploitId = userSecrets.exploitId,
                    licenseUid = userSecrets.uniqueId,
                    productId = productParams.productId,
                    parentProductId = productParams.parentProductId,
                    partNo = productParams.partNumber.toString(),
                    pid = if (productParams.isLive) productParams.productId else null,
                    shopName = productParams.shopName,
                    bitrate = productParams.bitrate,
                    isTablet = isTablet
                )
                val getUrlReply =
                    api.getUrl(
                        authorizationBearerHeader,
                        urlRequestParams
                    )
                // Same null handling as the past branch.
                getUrlReply.data?.redirect
            }
        }
    }

    override suspend fun getMonthlyStreamUrl(
        productParams: MonthlyProductParams
    ): String? {
        return withContext(Dispatchers.IO) {
            val ua = userAgentGenerator.generate()
            val userSecrets = userSecretsHostService.fetchUserSecrets()
            val authorizationBearerHeader = AuthorizationBearerHeader(
                token = userSecrets.accessToken
            )
            // The monthly request encodes its flags as strings: isAdult true becomes "1" and false
            // becomes "0", bitrate is passed through toString and partNumber is passed unchanged.
            // Unlike the purchased path, it sends no tablet flag and no live-dependent pid.
            val proxyUrlRequestParams = MonthlyProxyGetUrlRequestParams(
                exploitId = userSecrets.exploitId,
                productId = productParams.productId,
                licenseUid = userSecrets.uniqueId,
                isAdult = if (productParams.isAdult) "1" else "0",
                bitrate = productParams.bitrate.toString(),
                shopName = productParams.shopName,
                partNumber = productParams.partNumber,
                category = productParams.category,
                userAgent = ua
            )
            // Errors from the API call are not caught here and propagate to the caller.
            val proxyReply =
                api.monthlyProxyGetUrl(
                    authorizationBearerHeader,
                    proxyUrlRequestParams
                )
            // Returns null when the reply has no data.
            proxyReply.data?.redirect
        }
    }
}
