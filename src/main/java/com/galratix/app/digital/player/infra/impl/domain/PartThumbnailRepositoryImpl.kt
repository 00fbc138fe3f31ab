/*
 * Caches one seek thumbnail per product part as a JPEG under the app's files directory, with one
 * subdirectory per product. loadThumbnail tries loadCache first; on a miss it has
 * ConcatSeekThumbnailImpl prepare and cut the image, then stores the result through saveCache. A
 * JSON meta file lists each product directory with a date, and it is rebuilt from the directories
 * whenever it is missing, unparsable or out of step with them. All saves run under one mutex, and
 * the oldest product directories are evicted so that at most CACHE_PRODUCT_NUM_MAX remain.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galratix.app.digital.api.client.SeekThumbnailApi
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PartThumbnailRepository
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCacheDao
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient

/**
 * Being a singleton, every caller shares the one cacheMutex, so saves from all coroutines are
 * serialized.
 */
@Singleton
class PartThumbnailRepositoryImpl @Inject constructor(
    private val application: Application,
    private val seekThumbnailApi: SeekThumbnailApi,
    @param:Named("seek thumbnail") private val okHttpClient: OkHttpClient,
    private val accessTimeDao: AccessTimeOfSeekThumbnailCacheDao
) : PartThumbnailRepository {

    companion object {
        private const val CACHE_DIR = "part_thumbnail"
        private const val CACHE_META_FILE = "part_cache_meta.json"
        /**
         * Eviction keeps one slot free before a new product is added, so after a save there are at
         * most 30 product directories.
         */
        private const val CACHE_PRODUCT_NUM_MAX = 30
    }

    /**
     * Builds the same path saveCache writes to. A missing file, a non-regular file, a failed
     * decode or any thrown exception all give null.
     */
    override suspend fun loadCache(productId: String, partNumber: Int, position: Long): Bitmap? {
        return runCatching {
            val cacheInfo = getCacheInfo(productId, partNumber, position)
            val file = cacheInfo.file
            if (!file.exists() || file.isFile.not()) return@runCatching null
            //指定パスからデコードできない場合nullが返却される
            BitmapFactory.decodeFile(file.absolutePath)
        }.getOrNull()
    }

    override suspend fun saveCache(productId: String, partNumber: Int, position: Long, bitmap: Bitmap) {
        // Holding the lock makes the meta read, the edit, the image write and the meta write one
        // step, so two saves cannot both read the old meta and overwrite each other.
        cacheMutex.withLock {
            runCatching {
                makeDirIfNotExists(cacheRootDir)
                val metaFile = File(cacheRootDir, CACHE_META_FILE)
                // The editor works on its own copy of the loaded list, so nothing reaches disk
                // until commit and saveMetaInfo.
                var metaEditor = MetaInfoEditor.edit(loadMetaInfo(metaFile))

                // Eviction runs only for a product not yet recorded. An existing product just gets
                // its date refreshed.
                if (!metaEditor.contains(productId)) {
                    // キャッシュ容量がいっぱいの場合、古いキャッシュデータを削除
                    metaEditor.dropOldProductsIfNeeded().forEach {
                        // The evicted product's whole directory is removed, with every part image
                        // in it.
                        getProductCacheDir(it.productId).deleteRecursively()
                    }
                }
                // addProduct stamps the current time even for a known product, so recently saved
                // products are the last to be evicted.
                metaEditor.addProduct(productId)

                val metaInfo = metaEditor.commit()
                val cacheInfo = getCacheInfo(productId, partNumber, position)
                // The image is written before the meta. If any step throws, runCatching discards
                // the error and the meta is left as it was.
                writeImage(cacheInfo, bitmap)
                saveMetaInfo(metaFile, metaInfo)
            }
        }
    }

    private val cacheMutex = Mutex()

    private val seekThumbnailDiskCacheProvider = SeekThumbnailDiskCache.Provider(application)

    override suspend fun loadThumbnail(
        contentId: String,
        productId: String,
        partNumber: Int,
        playType: PlayType,
        position: Long
    ): Bitmap? {
        // Cache lookup, network preparation and file writes all run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val bitmap = loadCache(productId, partNumber, position)
            if (bitmap != null) return@withContext bitmap
            //CacheがないのでCacheのダウンロード及び画像の切り抜きを行う
            val seekThumbnailConcatObj = ConcatSeekThumbnailImpl(
                contentId = contentId,
                partNumber = partNumber,
                playType = playType,
                networkApi = seekThumbnailApi,
                diskCache = seekThumbnailDiskCacheProvider.provide(
                    contentId = contentId,
                    partNumber = partNumber
                ),
                diskCacheProvider = seekThumbnailDiskCacheProvider,
                httpClient = okHttpClient,
                accessTimeDao = accessTimeDao
            )
            // Preparation comes before the cut. A null cut is returned as is and not cached.
            seekThumbnailConcatObj.prepareFoPart()//CacheDL準備
            val thumbBitmap = seekThumbnailConcatObj.getCutImageForPart(position)

            //CacheにBitmapを保存する
            if (thumbBitmap != null) saveCache(
                productId,
                partNumber,
                position,
                thumbBitmap
            )
            thumbBitmap
        }
    }

    /**
     * Gson names fields in lower case with underscores, which match the explicit SerializedName
     * values on MetaInfo.
     */
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    /**
     * Uses mkdir rather than mkdirs, so the parent must already exist. The root is created before
     * any product directory for this reason. Every failure leaves as a CacheDirException.
     */
    private fun makeDirIfNotExists(dir: File) {
        runCatching {
            if (dir.exists() && dir.isDirectory) return@runCatching
            if (dir.mkdir().not()) throw CacheDirException("ディレクトリの作成に失敗: ${dir.path}")
        }.getOrElse { it -> if (it is CacheDirException) throw it else throw CacheDirException(cause = it) }
    }

    /**
     * Recomputed on each access from application.filesDir.
     */
    private val cacheRootDir: File
        get() = File(application.filesDir, CACHE_DIR)

    private fun getProductCacheDir(productId: String) =
        File(cacheRootDir, productId)

    /**
     * For example, product "p1", part 2 and position 15000 give fileId "p1_2_" and fileName
     * "p1_2_15000". The trailing underscore keeps part 2 apart from part 21.
     */
    private fun getCacheInfo(productId: String, partNumber: Int, position: Long): CacheInfo {
        val fileId = "${productId}_${partNumber}_"
        val fileName = "${fileId}${position}"
        return CacheInfo(productId, fileId, fileName)
    }

    private inner class CacheInfo(
        val productId: String,
        val fileId: String,
        val fileName: String
    ) {
        val file: File
            get() = File(getProductCacheDir(productId), fileName)
    }

    /**
     * Because files sharing the fileId prefix are deleted first, each product part keeps only its
     * latest position. Saving "p1_2_20000" removes "p1_2_15000".
     */
    private fun writeImage(cacheInfo: CacheInfo, bitmap: Bitmap) {
        val file = cacheInfo.file
        file.parentFile?.also {
            makeDirIfNotExists(it)
            // 古いファイルを消す
            it
                .listFiles { _, name -> name.startsWith(cacheInfo.fileId) }
                ?.forEach { it.delete() }
        }
        // Compressed as JPEG at quality 100. Writing through this stream replaces any existing
        // file of the same name.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /**
     * Falls back to an empty meta only when the file has no parent directory.
     */
    private fun loadMetaInfo(file: File): MetaInfo {
        val cacheDir = file.parentFile ?: return MetaInfo()

        // 存在しない場合は持っているファイルから生成
        if (!file.exists() || !file.isFile) return createMetaInfo(cacheDir)

        // A parse failure yields null, but an exception from opening the reader propagates to
        // saveCache's runCatching.
        val metaByFile: MetaInfo? = file.bufferedReader().use { reader ->
            runCatching {
                // A parse failure yields null, and the meta is then rebuilt from the
                // directories.
                gson.fromJson(reader, MetaInfo::class.java)
            }.getOrNull()
        }

        // ファイルから読み込んだ情報が正しいかどうか
        return if (metaByFile != null && verifyMetaInfo(cacheDir, metaByFile)) metaByFile else createMetaInfo(cacheDir)
    }

    /**
     * Write failures are wrapped in MetaInfoException.
     */
    private fun saveMetaInfo(file: File, metaInfo: MetaInfo) {
        runCatching {
            file.bufferedWriter().use { gson.toJson(metaInfo, it) }
        }.getOrElse { it -> throw MetaInfoException(cause = it) }
    }

    /**
     * The meta is accepted only if the number of subdirectories equals the number of entries and
     * each entry's directory exists. With three directories on disk and two entries, the check is
     * false and the meta is rebuilt.
     */
    private fun verifyMetaInfo(cacheDir: File, metaInfo: MetaInfo): Boolean {
        return runCatching {
            val files = cacheDir.listFiles { dir, name -> File(dir, name).isDirectory }
            files != null && files.size == metaInfo.productDirs.size && metaInfo.productDirs.all {
                val dir = File(cacheDir, it.productId)
                dir.exists() && dir.isDirectory
            }
        }.getOrElse { throw CacheDirException(cause = it) }
    }

    /**
     * Each subdirectory becomes an entry named after it, dated by its last-modified time. A null
     * listing gives an empty list.
     */
    private fun createMetaInfo(cacheDir: File): MetaInfo {
        return runCatching {
            MetaInfo(
                productDirs = mutableListOf<MetaInfo.ProductDir>().also { list ->
                    cacheDir.listFiles { dir, name -> File(dir, name).isDirectory }
                        ?.forEach {
                            list.add(
                                MetaInfo.ProductDir(
                                    productId = it.name,
                                    createDate = Date(it.lastModified())
                                )
                            )
                        }
                }
            )
        }.getOrElse { throw CacheDirException(cause = it) }
    }

    /**
     * This exception and MetaInfoException are raised only on paths called from saveCache, whose
     * runCatching absorbs them.
     */
    private class CacheDirException(
        message: String? = null,
        cause: Throwable? = null
    ) : Exception(message, cause)

    private class MetaInfoException(
        message: String? = null,
        cause: Throwable? = null
    ) : Exception(message, cause)

    private data class MetaInfo(
        @SerializedName("product_dirs") val productDirs: List<ProductDir> = listOf()
    ) : Serializable {
        data class ProductDir(
            @SerializedName("product_id") val productId: String,
            @SerializedName("create_date") val createDate: Date
        ) : Serializable
    }

    /**
     * Mutates a private mutable copy of the entries, and commit hands back a read-only snapshot.
     */
    private class MetaInfoEditor private constructor(private val productDirs: MutableList<MetaInfo.ProductDir>) {
        companion object {
            fun edit(metaInfo: MetaInfo): MetaInfoEditor {
                return MetaInfoEditor(metaInfo.productDirs.toMutableList())
            }
        }

        fun isEmpty() = productDirs.isEmpty()
        fun contains(productId: String): Boolean =
            !isEmpty() && productDirs.any { it.productId == productId }

        /**
         * A known product is replaced at its own index with a fresh date, and an unknown one is
         * appended.
         */
        fun addProduct(productId: String) {
            val index = productDirs.indexOfFirst { it.productId == productId }
            val newProductDir = MetaInfo.ProductDir(productId = productId, createDate = Date())
            if (index == -1) {
                productDirs.add(newProductDir)
            } else {
                productDirs[index] = newProductDir
            }
        }

        // 新しく追加する1件分の空きを残して、古い順に削除対象を返す
        fun dropOldProductsIfNeeded(): List<MetaInfo.ProductDir> {
            // Sorted oldest first. With 30 entries, deleteSize is 30 − 29 = 1, so the oldest entry
            // is dropped and the add brings the count back to 30. A rebuilt meta with 35 entries
            // drops 6.
            val sortedProductDirs = productDirs.sortedBy { it.createDate }
            val deleteSize = sortedProductDirs.size - (CACHE_PRODUCT_NUM_MAX - 1)
            return if (deleteSize > 0) {
                sortedProductDirs.take(deleteSize).also { deletedProductDirs ->
                    val productIds = deletedProductDirs.map { it.productId }
                    // Removal is by productId, so any duplicate entries for an evicted product go
                    // too.
                    productDirs.removeAll { it.productId in productIds }
                }
            } else {
                listOf()
            }
        }

        /**
         * toList copies the list, so later edits through this editor do not change the returned
         * MetaInfo.
         */
        fun commit(): MetaInfo = MetaInfo(productDirs = productDirs.toList())
    }
}
