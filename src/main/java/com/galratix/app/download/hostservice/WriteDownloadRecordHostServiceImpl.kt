/*
 * Carries out host write requests by handing each call, with its arguments unchanged, to
 * WriteDownloadRecordRepository.
 */
package com.galratix.app.download.hostservice

import com.galratix.app.download.domain.repository.WriteDownloadRecordRepository
import com.galratix.app.download.entity.DownloadContentEntity
import javax.inject.Inject

class WriteDownloadRecordHostServiceImpl @Inject constructor(
    private val writeDownloadRecordRepository: WriteDownloadRecordRepository
) : WriteDownloadRecordHostService {

    /**
     * Like update, this is not a suspend function, so whatever the repository does synchronously
     * happens on the caller's thread.
     */
    override fun insert(entity: DownloadContentEntity) {
        writeDownloadRecordRepository.insert(entity)
    }

    override fun update(fileName: String, dirPath: String) {
        writeDownloadRecordRepository.update(fileName, dirPath)
    }

    /**
     * The Boolean comes straight from the repository, and this call suspends for as long as the
     * repository's delete does.
     */
    override suspend fun delete(productId: String, bitrate: Int, part: Int): Boolean {
        return writeDownloadRecordRepository.delete(productId, bitrate, part)
    }
}
