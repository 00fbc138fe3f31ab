/*
 * Suspending reads of download records by product ID and bitrate: a nullable single record per
 * part, or a list.
 */
package com.galratix.app.download.domain.repository

import com.galratix.app.download.entity.DownloadContentEntity

interface GetDownloadRecordRepository {

    suspend fun getDownloadRecord(productId: String, bitrate: Int, part: Int): DownloadContentEntity?

    suspend fun getDownloadRecordList(productId: String, bitrate: Int, isAdultBlock: Boolean): List<DownloadContentEntity>
}
