/*
 * Write side of download records: insert and update run as plain calls, while deleting by product,
 * bitrate and part suspends.
 */
package com.galratix.app.download.domain.repository

import com.galratix.app.download.entity.DownloadContentEntity

interface WriteDownloadRecordRepository {

    fun update(fileName: String, dirPath: String)

    fun insert(entity: DownloadContentEntity)

    suspend fun delete(productId: String, bitrate: Int, part: Int): Boolean
}
