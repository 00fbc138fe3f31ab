/*
 * Contract returning one File for a path, or a directory's Files.
 */
package com.galratix.app.download.domain.repository

import java.io.File

interface GetDownloadFileRepository {

    fun findBy(filePath: String): File

    fun findAllBy(dirPath: String): List<File>
}
