/*
 * Host-facing write side of download records; only delete suspends, returning a Boolean.
 */
package com.galratix.app.download.hostservice

import com.galratix.app.download.entity.DownloadContentEntity

interface WriteDownloadRecordHostService {

    fun insert(entity: DownloadContentEntity)

    fun update(fileName: String, dirPath: String)

    suspend fun delete(productId: String, bitrate: Int, part: Int): Boolean
}
