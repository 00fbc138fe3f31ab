/*
 * Implements the APK service by combining the update repository, the download repository and a
 * stored preference flag. download() fetches the notice while ignoring the remind setting, wipes
 * old files once if the flag is set, and then downloads only when that version is not yet saved.
 * The existence check goes to the repository, while deletion uses the helper directly.
 */
package com.galratix.app.updatenotify.hostservice.impl

import android.content.Context
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.updatenotify.domain.AppUpdateRepository
import com.galratix.app.updatenotify.domain.DownloadApkRepository
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownLoadApkHelper
import javax.inject.Inject

class DownloadApkServiceImpl @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository,
    private val downloadApkRepository: DownloadApkRepository,
    private val context: Context
) : DownloadApkService {

    override suspend fun download() {
        // Passing true asks for the notice regardless of the remind setting; a null result ends
        // the call with nothing done.
        val data = appUpdateRepository.fetchAppUpdateData(isIgnoreRemindAppVersion = true)
        if (data != null) {
            val isAutoDownloadExecutable = PreferencesUtil.getBoolean(
                context,
                IS_AUTO_DOWNLOAD_EXECUTABLE_KEY,
                false
            )
            if (isAutoDownloadExecutable) {
                DownLoadApkHelper.deleteAllItemInDirectory(context)
                // The flag is cleared right after the wipe, so the directory is emptied at most
                // once until the flag is set again.
                PreferencesUtil.putBoolean(
                    context,
                    IS_AUTO_DOWNLOAD_EXECUTABLE_KEY,
                    false
                )
            }
            // This skips the download when that exact version is already saved; for example, a
            // second call for the same updateVersion downloads nothing.
            if (!DownLoadApkHelper.isSavedApk(context, data.updateVersion)) {
                downloadApkRepository.downloadApk(data)
            }
        }
    }

    override suspend fun existDownloadedApk(): Boolean {
        return downloadApkRepository.existDownloadedApk()
    }

    override fun deleteDownloadedApk() {
        DownLoadApkHelper.deleteAllItemInDirectory(context)
    }

    companion object {

        private const val IS_AUTO_DOWNLOAD_EXECUTABLE_KEY = "is_auto_download_execute"
    }
}
