/*
 * Loads seek-bar thumbnails for one content part by combining network and disk-cache metadata,
 * then loading concatenated images in the background and cutting them into per-position bitmaps
 * held in memory. prepare picks the source, fills metadata and imageList, and sets the status;
 * getCutImage and getCutImageForPart read that shared state, so nothing is returned until prepare
 * has reached Done. When every image has loaded, the cache access time is recorded through the DAO
 * and one old cache entry may be removed.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.graphics.Bitmap

import com.galratix.app.digital.api.client.SeekThumbnailApi
import com.galratix.app.digital.player.domain.ConcatSeekThumbnail
import com.galratix.app.digital.player.domain.LoadableImage
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.PlayType.Download
import com.galratix.app.digital.player.domain.SeekThumbnailStatus
import com.galratix.app.digital.player.domain.SeekThumbnailStatus.Done
import com.galratix.app.digital.player.domain.SeekThumbnailStatus.Failed
import com.galratix.app.digital.player.domain.SeekThumbnailStatus.NotYet
import com.galratix.app.digital.player.domain.SeekThumbnailStatus.Progressing
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCache
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCacheDao
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import timber.log.Timber

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * imageSize is passed unchanged to getVideoThumbnail; contentId and partNumber select what is
 * fetched.
 */
class ConcatSeekThumbnailImpl(
    private val contentId: String,
    private val partNumber: Int,
    private val playType: PlayType,
    private val networkApi: SeekThumbnailApi,
    private val diskCache: SeekThumbnailDiskCache,
    private val diskCacheProvider: SeekThumbnailDiskCache.Provider,
    private val httpClient: OkHttpClient,
    private val accessTimeDao: AccessTimeOfSeekThumbnailCacheDao,
    private val imageSize: String = "s"
) : ConcatSeekThumbnail() {

    companion object {
        /**
         * Compared against fetchStreamingCount; once that count exceeds 30, one entry is removed
         * each time a full load completes.
         */
        private const val MAX_CACHE_ENTRY_COUNT = 30
    }

    override val metadataLoadingStatus: SeekThumbnailStatus
        get() = _metadataLoadingStatus
    /**
     * Set to Done before background image loads start, so callers can see Done while cuts are
     * still missing and get null for those positions.
     */
    private var _metadataLoadingStatus: SeekThumbnailStatus = NotYet

    /**
     * Keyed by approximated position; a concurrent map because IO coroutines write cuts while
     * getCutImage reads them from another thread.
     */
    private val cutImageList: MutableMap<Long, Bitmap> = ConcurrentHashMap()

    /**
     * Guarded by loadFinishedMutex; once true, the access-time and truncation steps are never run
     * again for this instance.
     */
    private var isLoadFinished = false
    private val loadFinishedMutex = Mutex()
    /**
     * While true, prepare skips the full background load so prepareFoPart does not start
     * downloading every image.
     */
    private var isPreparingForPartThumbnail = false

    // Uncaught exceptions from background image loads are reported to Crashlytics
    private val ioScope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        FirebaseCrashlytics.getInstance().recordException(e)
    })

    private var metadata: ConcatSeekThumbnail.Metadata? = null
    private var imageList: List<LoadableImage>? = null

    private fun log(msg: String) {}

    override suspend fun prepare(): Unit = withContext(Dispatchers.IO) {
        _metadataLoadingStatus = Progressing

        // Any network failure is logged and turned into null, which lets the disk-only branch
        // serve cached data.
        val resultFromNetwork = try {
            networkApi.getVideoThumbnail(contentId, imageSize, partNumber)
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }

        val resultFromDisk = diskCache.loadMetadata()

        if (resultFromNetwork != null && resultFromDisk != null) {
            log("disk and network")

            // Disk metadata drives position mapping here, while images are still loaded through
            // network-backed loadables that write into diskCache.
            metadata = resultFromDisk
            imageList = SeekThumbnailConverter.convertToNetworkLoadableImageList(
                resultFromNetwork,
                diskCache,
                httpClient
            )
            _metadataLoadingStatus = Done

            loadImageFromStart()

            val metadataFromNetwork = SeekThumbnailConverter.convertToMetadata(resultFromNetwork)
            // When the network metadata differs, the whole cache is wiped and rebuilt by saving
            // the new metadata and loading every image into it.
            val needsUpdate = resultFromDisk.isUpdated(metadataFromNetwork)

            if (needsUpdate) {
                diskCache.deleteAll()
                val networkImageList = SeekThumbnailConverter.convertToNetworkLoadableImageList(
                    resultFromNetwork,
                    diskCache,
                    httpClient
                )
                // Any failure during the rebuild clears the cache again, so a half-written cache
                // is not read as valid next time.
                try {
                    diskCache.saveMetaData(metadataFromNetwork)
                    networkImageList.forEach { it.load() }
                } catch (t: Throwable) {
                    diskCache.deleteAll()
                }
            }
        } else if (resultFromNetwork != null && resultFromDisk == null) {
            log("network only")
            val metadataFromNetwork = SeekThumbnailConverter.convertToMetadata(resultFromNetwork)
            metadata = metadataFromNetwork
            imageList = SeekThumbnailConverter.convertToNetworkLoadableImageList(
                resultFromNetwork,
                diskCache,
                httpClient
            )
            _metadataLoadingStatus = Done
            // Only IOException is caught here; other failures from saving propagate out of
            // prepare.
            try {
                diskCache.saveMetaData(metadataFromNetwork)
            } catch (e: IOException) {
                diskCache.deleteAll()
            }
            loadImageFromStart()
        } else if (resultFromNetwork == null && resultFromDisk != null) {
            log("disk only")
            metadata = resultFromDisk
            imageList = SeekThumbnailConverter.convertToCachedLoadableImageList(resultFromDisk, diskCache)
            _metadataLoadingStatus = Done

            loadImageFromStart()
        } else {
            log("no available")
            // metadata stays null in this case, so both lookup methods return null.
            _metadataLoadingStatus = Failed
        }
    }

    override suspend fun getCutImage(position: Long): Bitmap? {
        // The raw position is snapped by the converter using timeSpanInSec, and that snapped value
        // is the key into cutImageList.
        val metadata = this.metadata ?: return null
        val approximatedPosition = SeekThumbnailConverter.convertToApproximatedPosition(
            positionInMillis = position,
            timeSpanInSec = metadata.timeSpanInSec
        )
        loadAroundImageIfUnloaded(approximatedPosition)
        return cutImageList[approximatedPosition]
    }

    private fun loadAroundImageIfUnloaded(positionInMillis: Long) {
        // Checking status and both fields keeps this a no-op before prepare finishes or after it
        // fails.
        if (metadataLoadingStatus != Done) return

        val metadata = this.metadata ?: return
        val imageList = this.imageList ?: return

        val concatImageIndex = SeekThumbnailConverter.convertToConcatImageIndex(
            positionInMillis,
            metadata
        )

        // Candidate order is centre, +1, -1, +2, -2; getOrNull drops out-of-range indexes, so for
        // index 0 only images 0, 1 and 2 remain.
        val partialLoadableList = listOf(concatImageIndex, concatImageIndex + 1, concatImageIndex - 1, concatImageIndex + 2, concatImageIndex - 2)
            .mapNotNull { imageList.getOrNull(it) }
            .filter { it.loadingStatus == NotYet }

        // Avoids launching a coroutine on every lookup once nearby images are loading or loaded.
        if (partialLoadableList.isEmpty()) return

        ioScope.launch {
            loadConcatImage(partialLoadableList, metadata)
        }
    }

    /**
     * Also called from prepare, so the full sequential load starts as soon as the status becomes
     * Done.
     */
    private fun loadImageFromStart() {
        if (isPreparingForPartThumbnail) return
        if (metadataLoadingStatus != Done) return

        val metadata = this.metadata ?: return
        val imageList = this.imageList ?: return

        ioScope.launch {
            loadConcatImage(imageList, metadata)
        }
    }

    /**
     * Background and on-demand loads can overlap; the loadingStatus check below skips loadables
     * already started or finished by another call.
     */
    private suspend fun loadConcatImage(loadableList: List<LoadableImage>, metadata: ConcatSeekThumbnail.Metadata) {
        loadableList.forEach { loadable ->
            if (loadable.loadingStatus != NotYet) return@forEach

            // The callback cuts each concatenated image into bitmaps and merges them into the
            // shared map; an IOException skips that image and continues with the rest.
            try {
                loadable.load { concatImage ->
                    cutImageList += SeekThumbnailConverter.convertToCutImages(
                        concatImage,
                        loadable.index,
                        metadata
                    )
                }
            } catch (e: IOException) {
            }
        }

        // The mutex makes sure only one finishing coroutine records completion and runs the
        // bookkeeping.
        loadFinishedMutex.withLock {
            if (isLoadFinished) return
            // Checks the full imageList rather than the list just loaded, so a neighbourhood load
            // only finishes things once every image is Done.
            isLoadFinished = imageList?.all { it.loadingStatus == Done } ?: false
            if (!isLoadFinished) return
            // Failures from the DAO or from cache deletion are logged and not rethrown into the IO
            // scope.
            runCatching {
                insertOrUpdateAccessTime()
                truncateDiskCache()
            }.onFailure { Timber.e(it) }
        }
    }

    private suspend fun insertOrUpdateAccessTime() {
        val oldEntity = accessTimeDao.fetchByFileName(diskCache.filename)
        if (oldEntity != null) {
            val newEntity = oldEntity.copy(
                lastAccessTime = System.currentTimeMillis(),
                playType = if (playType == Download) "DL" else oldEntity.playType
            ).also {
                accessTimeDao.update(it)
            }
            log("update access time: $newEntity")
        } else {
            val newEntity = AccessTimeOfSeekThumbnailCache(
                fileName = diskCache.filename,
                lastAccessTime = System.currentTimeMillis(),
                playType = if (playType == Download) "DL" else "ST"
            ).also {
                accessTimeDao.insert(it)
            }
            log("insert access time: $newEntity")
        }
    }

    private suspend fun truncateDiskCache() {
        // The return inside this inline run block leaves truncateDiskCache itself when the count
        // is within the limit.
        run {
            val currentSize = accessTimeDao.fetchStreamingCount()
            if (currentSize <= MAX_CACHE_ENTRY_COUNT) return
        }

        // Only one entry is removed per call, together with the files of its disk cache.
        accessTimeDao.fetchLeastRecentlyUsedEntity()?.also { entity ->
            accessTimeDao.delete(entity)
            diskCacheProvider.provide(entity.fileName)?.deleteAll()
            log("delete access time: $entity")
        }
    }

    override suspend fun prepareFoPart() {
        // The flag only suppresses the full background load; metadata is still prepared as usual.
        isPreparingForPartThumbnail = true
        prepare()
        isPreparingForPartThumbnail = false
    }

    /**
     * Loads images directly in the caller instead of using cutImageList, so each call loads and
     * cuts again; position 0 loads only the first image.
     */
    override suspend fun getCutImageForPart(position: Long): Bitmap? {
        if (metadataLoadingStatus != Done) return null
        val metadata = this.metadata ?: return null
        val imageList = this.imageList ?: return null
        val approximatedPosition = SeekThumbnailConverter.convertToApproximatedPosition(
            positionInMillis = position,
            timeSpanInSec = metadata.timeSpanInSec
        )
        val cutImages = mutableMapOf<Long, Bitmap>()
        ((if (position == 0L) imageList.subList(0, 1) else imageList)).forEach { loadable ->
            runCatching {
                loadable.load { concatImage ->
                    cutImages += SeekThumbnailConverter.convertToCutImages(
                        concatImage,
                        loadable.index,
                        metadata
                    )
                }
            }
        }
        // Null when the snapped position is not among the produced cuts or when every load failed,
        // since failures are silenced by runCatching.
        return cutImages[approximatedPosition]
    }
}
