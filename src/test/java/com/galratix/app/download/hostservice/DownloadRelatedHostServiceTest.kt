/*
 * Builds DownloadRelatedHostServiceImpl with stub dependencies and enqueues three downloads of one
 * product at the same bitrate, differing only by part number. It then checks which part is running
 * and which are queued as parts are cancelled. The URL repository stub throws if called,
 * Wi-Fi-only is off and every user secret is an empty string.
 */
package com.galratix.app.download.hostservice

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService
import com.galratix.app.download.DownloadFileName
import com.galratix.app.download.DownloadParams
import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.domain.ProxyUrlProduct
import com.galratix.app.download.domain.repository.DownloadProxyUrlRepository
import com.galratix.app.error.ErrorHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

/**
 * One download runs at a time (WorkManager as the application configures it); the others wait in
 * order and start when the running one is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadRelatedHostServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each part gets its own URL and a fresh temp folder; the remaining arguments are the same for
     * every part.
     */
    private fun params(part: Int) = DownloadParams(
        "http://127.0.0.1:9/media/$part", "digital", DownloadFileName("abc00001", 3000, part, true),
        Files.createTempDirectory("dl").toString(), false, "Title", part, 1, "abc00001", "abc00001", 3000, "", false, "HD", "user"
    )

    @Test
    fun secondDownloadWaitsUntilTheRunningOneIsCancelled() {
        val service = DownloadRelatedHostServiceImpl(
            app,
            object : ErrorHandler() { override fun handle(context: Context, throwable: Throwable) = Unit },
            object : DownloadProxyUrlRepository {
                // Throws IllegalStateException if the service asks for a download URL.
                override suspend fun getDownloadUrl(collection: DownloadUrlCollection): ProxyUrlProduct = error("unused")
            },
            object : GetIsDownloadWithWiFiOnlyHostService { override fun get() = false },
            object : UserSecretsHostService {
                override fun fetchUserSecrets() = UserSecrets("", "", "", "", "")
                override fun getViewLimitStatus() = 0
                override fun setViewLimitStatus(viewLimitStatus: Int) = Unit
            }
        )

        // Enqueue order decides the run order: part 1 starts at once and parts 2 and 3 wait behind
        // it.
        service.enqueue(params(1))
        service.enqueue(params(2))
        service.enqueue(params(3))
        // Parts are told apart by product id, bitrate and part number, so all three share the
        // first two keys.
        assertTrue(service.isRunningTask("abc00001", 3000, 1))
        assertTrue(service.hasEnqueueTask("abc00001", 3000, 2))
        assertFalse(service.isRunningTask("abc00001", 3000, 2))

        // Cancelling a queued download only takes it out of the queue.
        service.cancelDownload("abc00001", 3000, 3)
        // Removing part 3 from the queue leaves the running part 1 untouched, as the next
        // assertion checks.
        assertFalse(service.hasEnqueueTask("abc00001", 3000, 3))
        assertTrue(service.isRunningTask("abc00001", 3000, 1))

        // Cancelling the running one starts the next in line.
        service.cancelDownload("abc00001", 3000, 1)
        assertFalse(service.isRunningTask("abc00001", 3000, 1))
        // After part 1 is cancelled, part 2 moves from waiting to running, so it is no longer
        // reported as enqueued.
        assertTrue(service.isRunningTask("abc00001", 3000, 2))
        assertFalse(service.hasEnqueueTask("abc00001", 3000, 2))
    }
}
