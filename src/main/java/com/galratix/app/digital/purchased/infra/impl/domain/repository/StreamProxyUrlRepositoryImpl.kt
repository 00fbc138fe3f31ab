/*
 * Resolves a playback or download URL for a purchased product by combining the caller's
 * GetUrlCollection with the stored user secrets and calling one of two DigitalApi endpoints. Each
 * method runs on the IO dispatcher and fetches secrets first. It then builds the bearer header and
 * both request parameter sets, and picks the archive endpoint when isPast is set, otherwise the
 * regular one. The response goes with the original collection to StreamProxyUrlConverter, which
 * returns the ProxyUrlProduct.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository

import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetUrlPastRequestParams
import com.galratix.app.digital.api.data.GetUrlRequestParams
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.purchased.domain.GetUrlCollection
import com.galratix.app.digital.purchased.domain.ProxyUrlProduct
import com.galratix.app.digital.purchased.domain.repository.StreamProxyUrlRepository
import com.galratix.app.digital.purchased.infra.impl.domain.converter.StreamProxyUrlConverter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class keeps no mutable fields, so calls on the shared singleton hold nothing in common but
 * the injected api and secrets service.
 */
@Singleton
class StreamProxyUrlRepositoryImpl @Inject constructor(
    // コンストラクタ（ネットワーク関数を呼び出すもの）
    private val api: DigitalApi,
    private val userSecretsHostService: UserSecretsHostService,
) : StreamProxyUrlRepository {
    /**
     * Secrets are fetched on every call rather than kept here, so each request uses whatever token
     * the host service currently returns. The if expression below is the block's value, so the
     * converter output is the function's result.
     */
    override suspend fun getStreamUrl(collection: GetUrlCollection): ProxyUrlProduct = withContext(Dispatchers.IO) {
        val userSecrets = userSecretsHostService.fetchUserSecrets()
        val authorizationBearerHeader = AuthorizationBearerHeader(token = userSecrets.accessToken)

        // isLive swaps which value goes where: with productId "A" and liveRange "R", a live
        // request sends productId "R" and pid "A", while a non-live request sends productId "A"
        // and pid null.
        val getUrlPastRequestParams = GetUrlPastRequestParams(
            userAgent = collection.userAgent,
            exploitId = userSecrets.exploitId,
            licenseUid = userSecrets.uniqueId,
            productId = if (collection.isLive) collection.liveRange else collection.productId.id,
            parentProductId = collection.parentProductId?.id ?: "", //parentProductIdがlive単品の場合空になる代わりにproductIdに値が入っている
            pid = if (collection.isLive) collection.productId.id else null,
            shopName = collection.shopName,
            bitrate = collection.bitrate,
            partNo = collection.part,
            isTablet = collection.isTablet,
        )
        // Built with the same mapping as the archive params; both objects exist before the branch,
        // but only one is sent.
        val getUrlRequestParams = GetUrlRequestParams(
            userAgent = collection.userAgent,
            exploitId = userSecrets.exploitId,
            licenseUid = userSecrets.uniqueId,
            productId = if (collection.isLive) collection.liveRange else collection.productId.id,
            parentProductId = collection.parentProductId?.id ?: "", //parentProductIdがlive単品の場合空になる代わりにproductIdに値が入っている
            pid = if (collection.isLive) collection.productId.id else null,
            shopName = collection.shopName,
            bitrate = collection.bitrate,
            partNo = collection.part,
            isTablet = collection.isTablet,
        )
        // 動画の状態(live/past/vod)によって動画再生用URLのAPIコールの切り替え
        if (collection.isPast) {
            // pastの場合は動画アーカイブURLを取得
            val result = api.getUrlPast(
                token = AuthorizationBearerHeader(token = userSecrets.accessToken),
                params = getUrlPastRequestParams,
            )
            // The collection is passed along with the response, so the converter can use
            // request-side fields when building the domain model.
            StreamProxyUrlConverter.convertToDomainModel(result, collection)
        } else {
            // live/vodの場合はライブ/vod用URLを取得
            val result = api.getUrl(
                token = authorizationBearerHeader,
                params = getUrlRequestParams,
            )
            StreamProxyUrlConverter.convertToDomainModel(result, collection)
        }
    }

    /**
     * Same steps and endpoints as getStreamUrl. isPast is checked before isLive matters, so a
     * collection with both set goes to getUrlPast while still sending liveRange as productId.
     */
    override suspend fun getDownloadUrl(collection: GetUrlCollection): ProxyUrlProduct = withContext(Dispatchers.IO) {
        val userSecrets = userSecretsHostService.fetchUserSecrets()
        val authorizationBearerHeader = AuthorizationBearerHeader(token = userSecrets.accessToken)

        // Any change to the field mapping has to be repeated in all four parameter builders across
        // both methods to keep the requests identical.
        val getUrlPastRequestParams = GetUrlPastRequestParams(
            userAgent = collection.userAgent,
            exploitId = userSecrets.exploitId,
            licenseUid = userSecrets.uniqueId,
            productId = if (collection.isLive) collection.liveRange else collection.productId.id,
            parentProductId = collection.parentProductId?.id ?: "", //parentProductIdがlive単品の場合空になる代わりにproductIdに値が入っている
            pid = if (collection.isLive) collection.productId.id else null,
            shopName = collection.shopName,
            bitrate = collection.bitrate,
            partNo = collection.part,
            isTablet = collection.isTablet,
        )
        val getUrlRequestParams = GetUrlRequestParams(
            userAgent = collection.userAgent,
            exploitId = userSecrets.exploitId,
            licenseUid = userSecrets.uniqueId,
            productId = if (collection.isLive) collection.liveRange else collection.productId.id,
            parentProductId = collection.parentProductId?.id ?: "", //parentProductIdがlive単品の場合空になる代わりにproductIdに値が入っている
            pid = if (collection.isLive) collection.productId.id else null,
            shopName = collection.shopName,
            bitrate = collection.bitrate,
            partNo = collection.part,
            isTablet = collection.isTablet,
        )
        // 動画の状態(live/past/vod)によって動画再生用URLのAPIコールの切り替え
        if (collection.isPast) {
            // pastの場合は動画アーカイブURLを取得
            val result = api.getUrlPast(
                token = AuthorizationBearerHeader(token = userSecrets.accessToken),
                params = getUrlPastRequestParams,
            )
            // The archive branch builds a new header from the same access token, so it carries the
            // same credential as the header above.
            StreamProxyUrlConverter.convertToDomainModel(result, collection)
        } else {
            // live/vodの場合はライブ/vod用URLを取得
            val result = api.getUrl(
                token = authorizationBearerHeader,
                params = getUrlRequestParams,
            )
            // Live and VOD requests share this endpoint; only the isLive field mapping tells them
            // apart.
            StreamProxyUrlConverter.convertToDomainModel(result, collection)
        }
    }
}
