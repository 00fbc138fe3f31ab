/*
 * Writes download records through DownloadContentsDao. update and insert are plain calls on the
 * caller's thread, while delete suspends and switches to Dispatchers.IO.
 */
package com.galratix.app.download.infra.impl.domain.repository

import com.galratix.app.download.database.DownloadContentsDao
import com.galratix.app.download.domain.repository.WriteDownloadRecordRepository
import com.galratix.app.download.entity.DownloadContentEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class WriteDownloadRecordRepositoryImpl @Inject constructor(
    private val downloadContentsDao: DownloadContentsDao,
) : WriteDownloadRecordRepository {
    /**
     * Not suspend, so the DAO call runs on whatever thread invokes it.
     */
    override fun update(fileName: String, dirPath: String) {
        downloadContentsDao.update(fileName = fileName, dirPath = dirPath)
    }

    override fun insert(entity: DownloadContentEntity) {
        downloadContentsDao.insert(entity)
    }

    /**
     * Looks the record up with the same key and isAdultBlock false as getDownloadRecord, then
     * deletes that entity.
     */
    override suspend fun delete(
        productId: String,
        bitrate: Int,
        part: Int,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            downloadContentsDao.fetch(
                productId = productId,
                bitrate = bitrate.toString(),
                part = part.toString(),
                isAdultBlock = false,
            )?.let {
                // Returns true only when the DAO reports at least one deleted row. If no record is
                // found, the result is false and no delete is attempted.
                downloadContentsDao.delete(entity = it) > 0
            } ?: false
        }
    }
}
