/*
 * Downloads an update APK over HTTP and decides whether a previously downloaded APK is worth
 * keeping. downloadApk raises a shared preference flag before the request. It lowers the flag only
 * after the body has been saved and an analytics event sent, so a failed request, a non-success
 * status, a missing body or a failed save all leave the flag set. existDownloadedApk compares the
 * saved APK's version with the running app's version and clears the download directory when the
 * saved one is not newer.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import android.content.Context
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.updatenotify.R
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.domain.DownloadApkRepository
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.swiftzer.semver.SemVer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadApkRepositoryImp @Inject constructor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val appUpdateRequiredData: AppUpdateRequiredData,
    private val sendEventHostService: SendEventHostService
) : DownloadApkRepository {

    override suspend fun downloadApk(appUpdateNotify: AppUpdateNotify) {
        PreferencesUtil.putBoolean(
            context,
            "is_auto_download_execute",
            true
        )

        // The network call and file save run on the IO dispatcher, while the preference write
        // above runs on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(ServerSetting.rebase("https://apk.example/files/app.apk"))
                .get()
                .build()
            // Any exception from the call becomes a null response, so the method returns normally
            // instead of propagating the failure.
            val response: Response? = try {
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            } catch (e: Exception) {
                null
            }

            if (response != null && response.isSuccessful) {
                response.body
                    ?.let {
                        val isSuccess = DownLoadApkHelper.saveApk(
                            context,
                            appUpdateNotify.updateVersion,
                            it
                        )
                        if (isSuccess) {
                            sendEventHostService.execute(
                                context.getString(R.string.analytics_event_auto_download_worker_complete)
                            )
                            PreferencesUtil.putBoolean(
                                context,
                                "is_auto_download_execute",
                                false
                            )
                        }
                    }
            }
            // The response is closed whether or not the save succeeded; a null response skips
            // this.
            response?.close()
        }
    }

    override fun existDownloadedApk(): Boolean {
        val currentVersion = appUpdateRequiredData.fetchCurrentVersion(context)
        val downloadedApkVersion = DownLoadApkHelper.downloadedApkVersion(context)

        if (downloadedApkVersion.isEmpty()) {
            return false
        }

        // Example: downloaded 1.3.0 against current 1.2.0 is newer and kept; 1.2.0 against 1.2.0
        // is not, so the directory is emptied and false returned.
        val isNewer =
            SemVer.parse(downloadedApkVersion).ignore() > SemVer.parse(currentVersion).ignore()
        if (!isNewer) {
            DownLoadApkHelper.deleteAllItemInDirectory(context)
        }
        return isNewer
    }
}
