/*
 * Stores seek-bar thumbnail JPEGs and a JSON metadata file for one content part, in its own
 * directory under the app files dir in seek_thumbnail_v2. Provider builds an instance either from
 * a content id and part, where part 0 maps to 1, or by parsing a directory name returned by
 * fetchSavedDirectoryFilenameList, so saved caches can be reopened. Writers and loadBitmap create
 * the directory first. isCached counts any entry as a hit, and metadata read errors yield null.
 */
package com.galratix.app.digital.player.infra.disk

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galratix.app.digital.player.domain.ConcatSeekThumbnail
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class SeekThumbnailDiskCache private constructor(baseCacheDirectory: File, val contentId: String, val partNumber: Int) {

    /**
     * For example, content "abc" with part 2 gives "abc_2".
     */
    val filename: String = String.format(DIRECTORY_FORMAT, contentId, partNumber)
    private val directory: File = File(baseCacheDirectory, filename)

    /**
     * ディレクトリが存在しない場合は作成する。
     */
    private fun ensureDirectory() {
        directory.mkdirs()
    }

    /**
     * ディスクキャッシュが存在するかどうかを返す。
     */
    fun isCached(): Boolean {
        return directory.let {
            // Any single entry counts, even metadata.txt alone. An unreadable directory makes
            // list() return null, which reads as false.
            it.exists() && it.isDirectory && it.list()?.isNotEmpty() == true
        }
    }

    /**
     * disk cacheを削除する。
     *
     * @param silently trueの場合、disk cacheの削除中に発生したエラーを投げ直さない。
     */
    fun deleteAll(silently: Boolean = true) {
        kotlin.runCatching {
            // This return leaves deleteAll itself, because runCatching is inline.
            if (directory.exists().not()) return // early return

            // Files go first because File.delete fails on a non-empty directory. A failed delete
            // returns false rather than throwing, so only thrown exceptions reach onFailure.
            directory.listFiles()?.forEach {
                it.delete()
            }
            directory.delete()
        }.onFailure {
            if (silently.not()) throw it // re-throw if required
        }
    }

    fun loadBitmap(index: Int): Bitmap? {
        ensureDirectory()
        // %03d is a minimum width: 7 gives "007.jpg" and 1234 gives "1234.jpg".
        val target = String.format(JPG_IMAGE_FORMAT, index)
        val file = directory.listFiles { _, name -> name.startsWith(target) }?.firstOrNull() ?: return null
        if (file.exists().not()) return null
        // Returns null when the file cannot be decoded as an image.
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    @Throws(IOException::class)
    fun saveMetaData(metadata: ConcatSeekThumbnail.Metadata) {
        ensureDirectory()

        val file = File(directory, METADATA_FILE_NAME)
        FileOutputStream(file).use {
            // toByteArray encodes as UTF-8, matching the UTF-8 read in loadMetadata; any existing
            // file is overwritten.
            it.write(gson.toJson(metadata).toByteArray())
        }
    }

    fun loadMetadata(): ConcatSeekThumbnail.Metadata? {
        val file = File(directory, METADATA_FILE_NAME)
        if (file.exists().not()) return null

        return kotlin.runCatching {
            val content = FileInputStream(file).use {
                it.readBytes().toString(Charsets.UTF_8)
            }
            gson.fromJson(content, ConcatSeekThumbnail.Metadata::class.java)
        }.getOrElse {
            // Malformed JSON or a read failure gives null, and other errors propagate. Empty
            // content also gives null from Gson.
            when (it) {
                is JsonSyntaxException, is IOException -> null
                else -> throw it
            }
        }
    }

    /**
     * [byteArray]をJPG形式で、[index]の値をファイル名としてディレクトリに保存。
     */
    @Throws(IOException::class)
    fun saveJpgByteStream(byteArray: ByteArray, index: Int) {
        ensureDirectory()

        // This is the name loadBitmap searches for; an existing image at this index is
        // overwritten.
        val filename = String.format(JPG_IMAGE_FORMAT, index)
        val file = File(directory, filename)
        FileOutputStream(file).use {
            it.write(byteArray)
        }
    }

    companion object {
        private const val SEPARATOR = "_"
        private const val DIRECTORY_FORMAT = "%s_%d"
        private const val JPG_IMAGE_FORMAT = "%03d.jpg"
        private const val METADATA_FILE_NAME = "metadata.txt"
        private val gson = Gson()

        fun fetchSavedDirectoryFilenameList(context: Context): List<String> {
            // This is the same path as Provider.baseCacheDirectory. It returns entry names such as
            // "abc_2", which provide(filename) can parse.
            val baseCacheDirectory = File(context.filesDir, Provider.CACHE_DIRECTORY_NAME)
            return kotlin.runCatching {
                baseCacheDirectory.mkdirs()
                baseCacheDirectory.listFiles()?.map { it.name } ?: emptyList()
            }.getOrElse {
                when (it) {
                    is IOException -> emptyList()
                    else -> throw it
                }
            }
        }
    }

    class Provider(application: Application) {
        val baseCacheDirectory = File(application.filesDir, CACHE_DIRECTORY_NAME)

        fun provide(contentId: String, partNumber: Int): SeekThumbnailDiskCache =
                SeekThumbnailDiskCache(baseCacheDirectory, contentId, if (partNumber == 0) 1 else partNumber)

        fun provide(filename: String): SeekThumbnailDiskCache? {
            val (contentId, partNumber) = kotlin.runCatching {
                // Splits on every "_": "abc_2" gives ("abc", "2"), but "a_b_2" gives ("a", "b")
                // and then fails toInt, returning null. A name with no "_" returns null here.
                filename.split(SEPARATOR).let { it[0] to it[1] }
            }.getOrElse {
                when (it) {
                    is IndexOutOfBoundsException -> return null
                    else -> throw it
                }
            }

            return kotlin.runCatching {
                // Unlike the other provide, part 0 is not remapped, so "abc_0" opens the "abc_0"
                // directory.
                SeekThumbnailDiskCache(baseCacheDirectory, contentId, partNumber.toInt())
            }.getOrElse {
                when (it) {
                    is NumberFormatException -> return null
                    else -> throw it
                }
            }
        }

        companion object {
            const val CACHE_DIRECTORY_NAME = "seek_thumbnail_v2"
        }
    }
}
