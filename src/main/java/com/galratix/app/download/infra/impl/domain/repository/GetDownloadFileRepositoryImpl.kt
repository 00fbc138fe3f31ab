/*
 * Locates downloaded files on disk. findAllBy lists a directory tree. findBy resolves a stored
 * path to a File, falling back to a search by file name under internal and external storage. When
 * no such file exists, findBy returns a DownloadFileMarker that tells apart a missing file, a
 * different SD card and no SD card at all.
 */
package com.galratix.app.download.infra.impl.domain.repository

import android.app.Application
import android.os.Environment

import com.galratix.app.download.DownloadFileMarker
import com.galratix.app.download.domain.repository.GetDownloadFileRepository
import com.galratix.app.util.StorageUtil

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDownloadFileRepositoryImpl @Inject constructor(
    private val context: Application,
) : GetDownloadFileRepository {
    /**
     * Walks depth-first, so each directory appears in the result just before its own contents.
     */
    override fun findAllBy(dirPath: String): List<File> {
        val files = mutableListOf<File>()
        // listFiles gives null when the path is not a readable directory, and then the result is
        // an empty list.
        val fileList = File(dirPath).listFiles() ?: return emptyList()
        fileList.forEach {
            files.add(it)
            if (it.isDirectory) {
                findAllBy(dirPath = it.absolutePath).forEach f@{ file ->
                    files.add(file)
                }
            }
        }
        return files
    }

    /**
     * Never returns null. Callers tell failure apart by comparing the result with the
     * DownloadFileMarker values.
     */
    override fun findBy(filePath: String): File {
        val file = File(filePath)

        // ファイルが存在していれば返す
        if (file.exists()) {
            return file
        }

        // ファイル名照合
        val matchFile = matchFileByName(file)
        // A file with the same name found elsewhere is returned even though its path differs from
        // filePath.
        if (matchFile != null) {
            return matchFile
        }

        // The markers are checked in order: no external storage at all, then the target's own
        // storage mounted, then some other storage mounted.
        return if (hasAnyExternalStorageMounted()) {
            if (hasTargetStorageMounted(file)) {
                // 対応SDカードはマウントされているが、ファイルが存在しない
                DownloadFileMarker.FILE_MISSING
            } else {
                // 対応するSDカードがアンマウントされているが、別のSDカードが刺さっている
                DownloadFileMarker.SD_DIFFERENT
            }
        } else {
            // SDカードがどれもアンマウントされている
            DownloadFileMarker.SD_UNMOUNTED
        }
    }

    private fun hasTargetStorageMounted(target: File): Boolean {
        // getExternalStorageState(File) reports the state of the storage volume that holds the
        // given path.
        return Environment.getExternalStorageState(target) == Environment.MEDIA_MOUNTED
    }

    private fun hasAnyExternalStorageMounted(): Boolean {
        val path = StorageUtil.getExternalStoragePath(context)
        // An empty path from StorageUtil is taken to mean that no external storage is mounted.
        return path.isNotEmpty()
    }

    /**
     * ファイル名を元に別の場所にファイルが存在していないかチェックする
     * 存在していれば返す
     */
    private fun matchFileByName(file: File): File? {
        val internalStorage = StorageUtil.getInternalStoragePath(context)
        val externalStorage = StorageUtil.getExternalStoragePath(context)
        val fileName = file.name
        // Both roots are searched before choosing a result, even when the internal search already
        // succeeded.
        val internalFile = findDownloadFile(File(internalStorage), fileName)
        val externalFile = findDownloadFile(File(externalStorage), fileName)
        // If the same name exists in both places, the internal copy wins.
        return internalFile ?: externalFile
    }

    /**
     * 再帰的に対象ファイルを探索して返す
     * ファイルが存在している場合のみ返す
     */
    private fun findDownloadFile(folder: File, fileName: String): File? {
        // Returns the first name match in listFiles order. Directories are searched recursively,
        // and the return exits findDownloadFile itself, not just the lambda.
        folder.listFiles()?.forEach f@{
            if (it.isFile) {
                if (it.name == fileName) {
                    return it
                }
            } else if (it.isDirectory) {
                val found = findDownloadFile(folder = it, fileName = fileName)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }
}
