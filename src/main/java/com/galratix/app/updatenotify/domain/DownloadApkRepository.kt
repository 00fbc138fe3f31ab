/*
 * Contract for downloading the APK described by an update notice and for checking whether one is
 * already stored.
 */
package com.galratix.app.updatenotify.domain

interface DownloadApkRepository {
    suspend fun downloadApk(appUpdateNotify: AppUpdateNotify)
    fun existDownloadedApk(): Boolean
}
