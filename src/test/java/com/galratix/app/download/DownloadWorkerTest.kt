/*
 * Runs DownloadWorker directly against an HttpServer on a loopback port, with disk space faked by
 * ShadowStatFs for a temp folder. work() builds WorkerParameters by hand, creates the worker
 * through its assisted factory and blocks on doWork(). The server sends a fixed 100 000-byte body.
 * For an open-ended "bytes=N-" Range it answers 206 with the rest, and it records every Range
 * header it receives. Tests check the saved bytes, the DownloadContentsDao record, the broadcast
 * progress values and the failure reason in the output data.
 */
package com.galratix.app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galratix.app.broadcast.PurchasedDownloadStatusBroadcastUtil
import com.galratix.app.download.database.DownloadContentsDao
import com.google.common.util.concurrent.Futures
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors

/** DownloadWorker fetches a purchased file from a local server into the download folder and records it. */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Byte i is i mod 251, so the pattern repeats every 251 bytes and a resume at an offset that
     * is not a multiple of 251 shows as different bytes.
     */
    private val content = ByteArray(100_000) { (it % 251).toByte() }
    /**
     * Holds one entry per request to the main path, null when no Range header was sent.
     */
    private val ranges = mutableListOf<String?>()
    private lateinit var server: HttpServer
    private lateinit var dir: File

    @Before
    fun setUp() {
        // Port 0 makes the system pick a free port; tests read it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/media/abc00001.wsdcf") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges.add(range)
            // "bytes=40000-" gives 40000 and no header gives 0; only the open-ended form is
            // parsed.
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            val body = content.copyOfRange(from, content.size)
            // A request without Range gets 200 and all 100 000 bytes; a Range from 40000 gets 206
            // and the remaining 60 000 bytes.
            exchange.sendResponseHeaders(if (range == null) 200 else 206, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        dir = Files.createTempDirectory("downloads").toFile()
        // Registers ample free space for the folder so the worker's space check passes; the
        // disk-full test later registers far less.
        ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun work(url: String): ListenableWorker.Result {
        val input = Data.Builder()
            .putString(DownloadWorker.KEY_DOWNLOAD_URL, url)
            .putString(DownloadWorker.KEY_DOWNLOAD_FILE_NAME, "abc00001_3000_1.wsdcf")
            .putString(DownloadWorker.KEY_DOWNLOAD_SAVE_PATH, dir.path)
            .putString(DownloadWorker.KEY_DOWNLOAD_PRODUCT_ID, "abc00001")
            .putString(DownloadWorker.KEY_DOWNLOAD_CONTENT_ID, "abc00001")
            .putString(DownloadWorker.KEY_DOWNLOAD_CONTENT_TITLE, "Title")
            .putInt(DownloadWorker.KEY_DOWNLOAD_BITRATE, 3000)
            .putInt(DownloadWorker.KEY_DOWNLOAD_PART_NO, 1)
            .build()
        // One single-thread executor serves as both the background executor and the task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt 0; the two lambdas are the progress and foreground updaters, and each
        // returns an already completed future.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) }
        )
        // The worker is built through its assisted factory with a provider that makes a new
        // OkHttpClient.
        val worker = DownloadWorker_Factory_Impl.create(DownloadWorker_Factory.create { OkHttpClient() })
            .get().create(context, params)
        // runBlocking waits for doWork() to finish, so the file and the record exist when work()
        // returns.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun fileIsDownloadedRecordedAndAnnounced() {
        val progress = mutableListOf<String?>()
        // Collects the progress extra of every local broadcast that matches the download status
        // filter.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                progress.add(intent.getStringExtra("progress"))
            }
        }, PurchasedDownloadStatusBroadcastUtil.buildIntentFilter())

        val result = work("http://127.0.0.1:${server.address.port}/media/abc00001.wsdcf")

        // Only the result class is compared, so any output data in the Success result is not
        // checked.
        assertEquals(ListenableWorker.Result.Success::class, result::class)
        assertArrayEquals(content, File(dir, "abc00001_3000_1.wsdcf").readBytes())
        assertEquals(dir.path, DownloadContentsDao(context).fetch("abc00001_3000_1.wsdcf")!!.dirPath)
        // LocalBroadcastManager delivers through the main looper, so it is idled before the
        // progress list is read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("DOWNLOADING", "SUCCESS"), progress)
    }

    @Test
    fun partialFileIsResumedAndAFailedRequestOrAFullDiskRecordsNothing() {
        // A 40 000-byte partial file exists before the run, so the worker should resume from its
        // length.
        File(dir, "abc00001_3000_1.wsdcf").writeBytes(content.copyOfRange(0, 40_000))
        work("http://127.0.0.1:${server.address.port}/media/abc00001.wsdcf")
        // Exactly one request is made, and its Range starts at the partial file's length.
        assertEquals(listOf<String?>("bytes=40000-"), ranges)
        assertArrayEquals(content, File(dir, "abc00001_3000_1.wsdcf").readBytes())

        // The record from the resumed download is removed first, so the next assertNull sees only
        // what the failed run writes.
        DownloadContentsDao(context).delete(DownloadContentsDao(context).fetch("abc00001_3000_1.wsdcf")!!)
        // No context is registered for this path, so HttpServer answers 404.
        val failed = work("http://127.0.0.1:${server.address.port}/media/missing.wsdcf")
        assertEquals(PurchasedDownloadStatusBroadcastUtil.FailureReason.REQUEST_FAILURE.name,
            failed.outputData.getString(DownloadWorker.OUTPUT_KEY_FAILURE_REASON))
        assertNull(DownloadContentsDao(context).fetch("abc00001_3000_1.wsdcf"))

        // A disk with less room than the file (40 KB): the download fails before it is saved.
        File(dir, "abc00001_3000_1.wsdcf").delete()
        // The full file is 100 000 bytes, far more than the 10 free and available blocks now
        // registered.
        ShadowStatFs.registerStats(dir, 1_000_000, 10, 10)
        // The partial file was deleted just before, so the whole file has to fit.
        val full = work("http://127.0.0.1:${server.address.port}/media/abc00001.wsdcf")
        assertEquals(PurchasedDownloadStatusBroadcastUtil.FailureReason.SIZE_OVER.name,
            full.outputData.getString(DownloadWorker.OUTPUT_KEY_FAILURE_REASON))
        assertNull(DownloadContentsDao(context).fetch("abc00001_3000_1.wsdcf"))
    }

    @Test
    fun partialFileIsRewrittenWhenTheServerSendsTheWholeFile() {
        // A server that ignores the Range header answers 200 with the whole file.
        server.createContext("/media/whole.wsdcf") { exchange ->
            exchange.sendResponseHeaders(200, content.size.toLong())
            // The whole body is sent with 200 even though a partial file exists.
            exchange.responseBody.use { it.write(content) }
        }
        // Starts from the same 40 000-byte prefix; keeping it and appending the 200 body would
        // give 140 000 bytes, so the exact comparison requires the file to be rewritten.
        File(dir, "abc00001_3000_1.wsdcf").writeBytes(content.copyOfRange(0, 40_000))
        work("http://127.0.0.1:${server.address.port}/media/whole.wsdcf")
        assertArrayEquals(content, File(dir, "abc00001_3000_1.wsdcf").readBytes())
    }
}
