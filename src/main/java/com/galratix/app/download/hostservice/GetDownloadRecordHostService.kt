/*
 * Host-facing reads of download records: a nullable one per product, bitrate and part, or a list.
 */
package com.galratix.app.download.hostservice

import com.galratix.app.download.entity.DownloadContentEntity

interface GetDownloadRecordHostService {

    suspend fun findBy(productId: String, bitrate: Int, part: Int): DownloadContentEntity?

    suspend fun findAllWith(productId: String, bitrate: Int): List<DownloadContentEntity>
}
