/*
 * Keeps a single current ConcatSeekThumbnail that prepareSeekThumbnail replaces for a given
 * content and part. fetchSeekThumbnail answers from whichever set was prepared last and ignores
 * its own content, part and play-type arguments. Before any prepare, lookups go to
 * EmptyConcatSeekThumbnail. Deletion removes a part's disk cache together with its access-time
 * record.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.app.Application
import android.graphics.Bitmap

import com.galratix.app.digital.api.client.SeekThumbnailApi
import com.galratix.app.digital.player.domain.ConcatSeekThumbnail
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.SeekThumbnailRepository
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCacheDao
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

@Singleton
class SeekThumbnailRepositoryImpl @Inject constructor(
    application: Application,
    private val seekThumbnailApi: SeekThumbnailApi,
    @Named("seek thumbnail") private val okHttpClient: OkHttpClient,
    private val accessTimeDao: AccessTimeOfSeekThumbnailCacheDao,
) : SeekThumbnailRepository {

    /**
     * The same provider serves both prepare and delete, so both resolve a content and part to the
     * same cache.
     */
    private val seekThumbnailDiskCacheProvider = SeekThumbnailDiskCache.Provider(application)
    /**
     * Holds the most recently prepared set, and every prepare call overwrites it.
     */
    private var concatSeekThumbnail: ConcatSeekThumbnail = EmptyConcatSeekThumbnail

    override suspend fun prepareSeekThumbnail(contentId: String, partNumber: Int, playType: PlayType) =
        withContext(Dispatchers.IO) {
            // Part number 0 is treated as the first part.
            val pNum = if (partNumber == 0) 1 else partNumber
            val seekThumbnailDiskCache =
                seekThumbnailDiskCacheProvider.provide(contentId = contentId, partNumber = pNum)
            concatSeekThumbnail = ConcatSeekThumbnailImpl(
                contentId = contentId,
                partNumber = pNum,
                playType = playType,
                networkApi = seekThumbnailApi,
                diskCache = seekThumbnailDiskCache,
                diskCacheProvider = seekThumbnailDiskCacheProvider,
                httpClient = okHttpClient,
                accessTimeDao = accessTimeDao,
            )
            // This call's result becomes the return value of prepareSeekThumbnail, and it runs on
            // the IO dispatcher.
            concatSeekThumbnail.prepare()
        }

    override suspend fun fetchSeekThumbnail(
        contentId: String,
        partNumber: Int,
        playType: PlayType,
        position: Long,
    ): Bitmap? = withContext(Dispatchers.IO) {
        // The position is resolved by the current set, which may yield null when no frame is
        // available.
        concatSeekThumbnail.getCutImage(position)
    }

    override suspend fun deleteSeekThumbnailCache(contentId: String, partNumber: Int) {
        // Part number 0 is mapped to 1, as in prepareSeekThumbnail.
        val diskCache = seekThumbnailDiskCacheProvider.provide(contentId, if (partNumber == 0) 1 else partNumber)
        diskCache.deleteAll()

        // The access-time row is found by the cache's file name. If there is no row, only the
        // files are removed.
        val accessTime = accessTimeDao.fetchByFileName(diskCache.filename)
        accessTime?.also {
            accessTimeDao.delete(it)
        }
    }

}
