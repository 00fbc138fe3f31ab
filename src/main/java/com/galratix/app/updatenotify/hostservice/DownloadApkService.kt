/*
 * Service exposed to other graphs for downloading the update APK, checking whether it exists and
 * deleting it.
 */
package com.galratix.app.updatenotify.hostservice

interface DownloadApkService {

    suspend fun download()

    suspend fun existDownloadedApk(): Boolean

    fun deleteDownloadedApk()
}
