/*
 * Fetches a user's purchased products from remote APIs and keeps a local Room cache of them. A
 * single product's detail combines its favorite marking with a detail request authorized by the
 * user's stored secrets, then is converted into a domain model paired with server time. The bulk
 * fetch sends the latest cached library id to the video API, writes the response into the item and
 * search tables, and reports local against server counts. Clearing and status-gated updates work
 * on the same DAOs.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository

import android.app.Application
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.client.VideoApi
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.MyLibraryGetDetailRequestParams
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.digital.purchased.domain.repository.FavoriteRepository
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.purchased.infra.impl.domain.converter.PurchasedConverter
import com.galratix.app.domain.ServerTime
import com.galratix.app.movieplayer.data.repository.purchased.PurchasedContentConverter
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachingStatus
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao
import com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfoDao
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchInfoDao
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchasedRepositoryImpl @Inject constructor(
    private val application: Application,
    private val api: DigitalApi,
    private val videoApi: VideoApi,
    private val purchasedContentDao: PurchasedContentDao,
    private val purchasedItemInfoDao: PurchasedItemInfoDao,
    private val purchasedSearchInfoDao: PurchasedSearchInfoDao,
    private val favoriteRepository: FavoriteRepository,
    private val userSecretsHostService: UserSecretsHostService
) : PurchasedRepository {

    /**
     * Runs on Dispatchers.IO and returns whatever pair the converter builds from the detail
     * entity, the library id and the favorite marking.
     */
    override suspend fun fetchOnePurchasedProduct(
        myLibraryId: MyLibraryId,
        productId: ProductId,
        shopName: String
    ): Pair<PurchasedProduct, ServerTime> = withContext(Dispatchers.IO) {
        val favoriteState = favoriteRepository.fetchMarking(productId)
        // The access token goes into the bearer header and the exploit id into the request params,
        // so both come from this one secrets fetch.
        val secrets = userSecretsHostService.fetchUserSecrets()
        val result: GetPurchasedDetailEntity = api.myLibraryGetDetail(
            token = AuthorizationBearerHeader(secrets.accessToken),
            params = MyLibraryGetDetailRequestParams(
                exploitId = secrets.exploitId,
                productId = productId.id,
                shopName = shopName,
                myLibraryId = myLibraryId.id,
            ),
        )

        PurchasedConverter.convertToDomainModel(
            entity = result,
            myLibraryId = myLibraryId,
            favoriteProduct = favoriteState
        )
    }

    /**
     * Returns the local row count after insertion paired with the server's contentTotal, e.g. 50
     * cached rows against a total of 120 gives (50, 120).
     */
    override suspend fun fetchAllPurchasedProduct(requestLimit: Int): Pair<Int, Int> = withContext(Dispatchers.IO) {
        // The latest cached library id is passed so the request is relative to what is already
        // stored; page stays null.
        val lastMyLibraryId = purchasedItemInfoDao.fetchLatestMyLibraryId()

        val mylibraryGetAllResponse = videoApi.mylibraryGetAll(
            latestMylibraryId = lastMyLibraryId,
            limit = requestLimit,
            page = null
        )

        // PurchasedContentの更新
        purchasedItemInfoDao.suspendInsertAll(
            PurchasedContentConverter.convertToPurchasedContent(mylibraryGetAllResponse)
        )
        // PurchasedSearchInfoの更新
        purchasedSearchInfoDao.suspendInsertAll(
            PurchasedContentConverter.convertToPurchasedSearchInfo(mylibraryGetAllResponse)
        )
        // Counted only after both inserts, so the count includes the rows just written.
        purchasedItemInfoDao.countAll() to mylibraryGetAllResponse.contentTotal
    }

    /**
     * Empties the item and search tables only; the older purchased-content table is left for
     * clearOldPurchasedCache.
     */
    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            // room clear
            purchasedItemInfoDao.suspendClear()
            purchasedSearchInfoDao.suspendClear()
        }
    }

    override suspend fun clearOldPurchasedCache() {
        withContext(Dispatchers.IO) {
            // 旧キャッシュをクリア
            purchasedContentDao.suspendClear()
        }
    }

    /**
     * Not a suspend function and switches no dispatcher, so the DAO update runs on the caller's
     * thread.
     */
    override fun purchasedContentUpdate(
        productId: String,
        contentId: String
    ) {
        val status = PurchasedCachePreferenceEntity.getStatus(application.applicationContext)
        // The update is skipped unless the stored caching status is DONE, so rows are only changed
        // once the cache is marked done.
        if (status == PurchasedCachingStatus.DONE) {
            purchasedItemInfoDao.update(productId, contentId)
        }
    }

    companion object {
        private const val IS_OFFICIAL = false
    }
}
