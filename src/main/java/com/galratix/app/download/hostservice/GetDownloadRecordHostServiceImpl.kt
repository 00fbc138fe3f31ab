/*
 * Answers record queries by delegating to GetDownloadRecordRepository, adding no caching or
 * mapping of its own.
 */
package com.galratix.app.download.hostservice

import com.galratix.app.download.domain.repository.GetDownloadRecordRepository
import com.galratix.app.download.entity.DownloadContentEntity
import javax.inject.Inject

class GetDownloadRecordHostServiceImpl @Inject constructor(
    private val downloadRecordRepository: GetDownloadRecordRepository
) : GetDownloadRecordHostService {

    override suspend fun findBy(productId: String, bitrate: Int, part: Int): DownloadContentEntity? {
        return downloadRecordRepository.getDownloadRecord(productId, bitrate, part)
    }

    /**
     * Always passes false for isAdultBlock, so host callers cannot choose that flag; the list is
     * whatever the repository returns for that setting.
     */
    override suspend fun findAllWith(productId: String, bitrate: Int): List<DownloadContentEntity> {
        return downloadRecordRepository.getDownloadRecordList(productId, bitrate, false)
    }
}
