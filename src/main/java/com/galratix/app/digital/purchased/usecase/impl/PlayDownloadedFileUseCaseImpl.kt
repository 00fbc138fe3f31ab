/*
 * Opens a downloaded file in the player after checking the login state and, for DRM-packaged
 * files, the license state. execute turns the work into a suspend call through suspendCoroutine
 * and launches a main-dispatcher coroutine that ends the call through one of two lambdas:
 * openActivity resumes normally, and throwable resumes with an exception. getLicense classifies
 * the file. For an authenticated license, isLicenseExpire checks the rights term against server
 * time, or device time when offline, and deletes rights that are missing or out of term. When a
 * license needs authenticating, confirmAuth publishes a session before opening.
 */
package com.galratix.app.digital.purchased.usecase.impl

import android.content.Context
import android.net.Uri
import com.galratix.app.digital.auth.domain.SessionPublishResult
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivity
import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.domain.repository.GetServerTimeRepository
import com.galratix.app.digital.purchased.usecase.PlayDownloadedFileUseCase
import com.galratix.app.util2.NetworkUtil
import jp.co.ixnerex.drm.android.pub.WsdMetadata
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage
import jp.co.ixnerex.drm.android.pub.WsdcfPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlayDownloadedFileUseCaseImpl @Inject constructor(
    private val repository: GetServerTimeRepository,
    private val dmmAuthHostService: DMMAuthHostService,
    private val userSecretsHostService: UserSecretsHostService
) : PlayDownloadedFileUseCase {

    override suspend fun execute(
        context: Context,
        downloadFile: File,
        title: String,
        productId: String,
        shopName: String,
        bitrate: Int,
        partNumber: Int,
        contentId: String,
        isAdult: Boolean
    ) = suspendCoroutine<Unit> {
        // Every failure path goes through this lambda, so the suspended execute call ends with an
        // exception whose message is the localized string.
        val throwable: (Throwable) -> Unit = { throwable ->
            it.resumeWithException(throwable)
        }
        // A new scope on the main dispatcher runs the suspend host-service calls and the activity
        // start; execute stays suspended until one of the two lambdas resumes it.
        CoroutineScope(Dispatchers.Main + Job()).launch {
            val userSecrets = userSecretsHostService.fetchUserSecrets()
            // An empty exploitId stops the flow before the file is inspected and fails with the
            // relogin message.
            if (userSecrets.exploitId.isEmpty()) {
                throwable.invoke(Throwable(context.getString(R.string.download_relogin)))
                return@launch
            }
            // On success this starts the player with a file URI and then resumes the continuation,
            // so execute returns only after the activity start has been requested.
            val openActivity: () -> Unit = {
                val uri = Uri.fromFile(downloadFile)
                DownloadPlayerActivity.startActivity(
                    context,
                    uri,
                    title,
                    productId,
                    bitrate,
                    partNumber,
                    shopName,
                    isAdult,
                    contentId
                )
                it.resume(Unit)
            }
            val fileName = downloadFile.name
            val fullPath = downloadFile.absolutePath
            // "" means a non-DRM file; otherwise the license is either not yet authenticated or authenticated
            when (getLicense(context, fileName, fullPath)) {
                "" -> openActivity()
                "認証前" -> confirmAuth(context, openActivity, throwable)
                "認証済" -> {
                    // When offline the device clock is the reference; when online the repository's
                    // server time is used instead.
                    val serverDate = if (!NetworkUtil.isOnline(context)) Calendar.getInstance() else repository.getServerTime().currentTime
                    // By the time this returns true, isLicenseExpire has already removed the
                    // rights, so playback waits on a successful confirmAuth.
                    if (isLicenseExpire(context, fileName, fullPath, serverDate)) {
                        confirmAuth(context, openActivity, throwable)
                    } else {
                        openActivity()
                    }
                }
            }
        }
    }

    /**
     * Publishes a session and maps each non-success result to a message resource. Any result not
     * listed falls to the else branch and counts as success. A failure with error code 10000 gives
     * the network message; every other failure, a cancel or invalid data gives the relogin
     * message.
     */
    private suspend fun confirmAuth(context: Context, success: (() -> Unit)?, failure: (Throwable) -> Unit) {
        val errorResId = when (val result = dmmAuthHostService.sessionPublish()) {
            is SessionPublishResult.Failure -> {
                if (result.error.errorCode == 10000) {
                    R.string.error_network_message
                } else {
                    R.string.download_relogin
                }
            }

            is SessionPublishResult.Cancel -> R.string.download_relogin
            is SessionPublishResult.InvalidData -> R.string.download_relogin
            else -> null
        }
        if (errorResId != null) {
            failure.invoke(Throwable(context.getString(errorResId)))
            return
        }
        // success is nullable; when it is null, a successful publish does nothing and this method
        // does not resume anything itself.
        success?.invoke()
    }

    /**
     * Returns "" for any name not ending in "wsdcf" without opening the file. Otherwise it reads
     * the package metadata and looks up its constraints in the device rights store; non-null
     * constraints give the authenticated value.
     */
    private fun getLicense(context: Context, fileName: String, fullPath: String): String {
        if (!fileName.endsWith("wsdcf")) {
            return ""
        }
        val metadata = WsdcfPackage.extractor().readMetadataOrNull(fullPath)
        val rightsStore = WsdTerminalStorage.getRightsStore(context)
        val constraints = rightsStore.getConstraintsOrNull(metadata, false)
        return if (constraints != null) "認証済" else "認証前"
    }

    /**
     * Repeats the rights lookup from getLicense. Missing constraints, or a term that does not
     * cover serverDate, count as expired, and the rights for that metadata are removed first. A
     * name that does not end in "wsdcf" is never expired.
     */
    private fun isLicenseExpire(
        context: Context,
        fileName: String,
        fullPath: String,
        serverDate: Calendar
    ): Boolean {
        if (!fileName.endsWith("wsdcf")) {
            return false
        }
        val metadata: WsdMetadata = WsdcfPackage.extractor().readMetadataOrNull(fullPath)
        val rightsStore = WsdTerminalStorage.getRightsStore(context)
        val constraints = rightsStore.getConstraintsOrNull(metadata, false)
        if (constraints == null) {
            rightsStore.removeRights(metadata)
            return true
        }
        if (!isValidPeriod(serverDate, constraints.term.start, constraints.term.end)) {
            rightsStore.removeRights(metadata)
            return true
        }
        return false
    }

    private fun isValidPeriod(
        serverDate: Calendar,
        beginTime: Long,
        endTime: Long
    ): Boolean {
        // Each bound is formatted to second precision and parsed back, which drops the
        // milliseconds: a start of 1000500 ms becomes 1000000 ms. Both comparisons are strict, so
        // a serverDate equal to either bound is invalid, and a parse failure also yields false.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val inputDateStart = sdf.parse(sdf.format(beginTime)) ?: return false
            val inputDateEnd = sdf.parse(sdf.format(endTime)) ?: return false
            return inputDateStart.before(serverDate.time) && inputDateEnd.after(serverDate.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }
}
