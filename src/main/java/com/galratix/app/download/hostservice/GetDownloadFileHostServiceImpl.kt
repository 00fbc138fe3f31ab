/*
 * Satisfies GetDownloadFileHostService by passing each path straight to the injected
 * GetDownloadFileRepository and returning its result untouched, so lookup rules and missing-file
 * behaviour come from the repository.
 */
package com.galratix.app.download.hostservice

import com.galratix.app.download.domain.repository.GetDownloadFileRepository
import java.io.File
import javax.inject.Inject

class GetDownloadFileHostServiceImpl @Inject constructor(
    private val downloadFileRepository: GetDownloadFileRepository
) : GetDownloadFileHostService {

    override fun findBy(filePath: String): File {
        return downloadFileRepository.findBy(filePath)
    }

    override fun findAllBy(dirPath: String): List<File> {
        return downloadFileRepository.findAllBy(dirPath)
    }
}
