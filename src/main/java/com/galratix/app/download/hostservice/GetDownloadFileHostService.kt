/*
 * Host-facing contract for finding one File by path or a directory's Files.
 */
package com.galratix.app.download.hostservice

import java.io.File

interface GetDownloadFileHostService {

    fun findBy(filePath: String): File

    fun findAllBy(dirPath: String): List<File>
}
