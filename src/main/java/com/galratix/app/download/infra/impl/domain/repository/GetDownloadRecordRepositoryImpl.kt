/*
 * Reads download records from DownloadContentsDao on Dispatchers.IO. It converts the numeric keys
 * to the strings the DAO expects.
 */
package com.galratix.app.download.infra.impl.domain.repository

import com.galratix.app.download.database.DownloadContentsDao
import com.galratix.app.download.domain.repository.GetDownloadRecordRepository
import com.galratix.app.download.entity.DownloadContentEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class GetDownloadRecordRepositoryImpl @Inject constructor(
    private val downloadContentsDao: DownloadContentsDao,
) : GetDownloadRecordRepository {
    /**
     * Always queries with isAdultBlock set to false. Returns null when the DAO finds no record.
     * For example, bitrate 1500 and part 2 are passed as "1500" and "2".
     */
    override suspend fun getDownloadRecord(
        productId: String,
        bitrate: Int,
        part: Int,
    ): DownloadContentEntity? {
        return withContext(Dispatchers.IO) {
            downloadContentsDao.fetch(
                productId = productId,
                bitrate = bitrate.toString(),
                part = part.toString(),
                isAdultBlock = false,
            )
        }
    }

    /**
     * Omits part, so it returns all parts stored for the product and bitrate. Here isAdultBlock is
     * forwarded from the caller instead of being fixed.
     */
    override suspend fun getDownloadRecordList(
        productId: String,
        bitrate: Int,
        isAdultBlock: Boolean,
    ): List<DownloadContentEntity> {
        return withContext(Dispatchers.IO) {
            downloadContentsDao.fetchList(
                productId = productId,
                bitrate = bitrate.toString(),
                isAdultBlock = isAdultBlock,
            )
        }
    }
}
