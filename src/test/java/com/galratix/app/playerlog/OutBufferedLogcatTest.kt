/*
 * Runs a local HTTP server as the log endpoint, points the server setting at it, and calls
 * OutBufferedLogcat.emit, waiting for its AsyncResult callback. The server thread records each
 * request's path and body, and the test thread reads them back and changes the reply status
 * between calls.
 */
package com.galratix.app.playerlog

import com.cookpad.puree.async.AsyncResult
import com.galratix.app.connection.core.ServerSetting
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** A batch of player logs goes to the log API as one JSON array, and the output reports the outcome. */
@RunWith(RobolectricTestRunner::class)
class OutBufferedLogcatTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the server's handler thread and drained by the test; add throws once four requests
     * are waiting untaken.
     */
    private val requests = ArrayBlockingQueue<Pair<String, String>>(4)
    /**
     * Volatile because the handler thread reads it when replying, after the test thread sets it.
     */
    @Volatile private var status = 200

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back below through server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path to String(exchange.requestBody.readBytes()))
            val out = "{}".toByteArray()
            exchange.sendResponseHeaders(status, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
        server.start()
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop(0)
    }

    private fun emit(logs: List<String>): String {
        val outcome = ArrayBlockingQueue<String>(1)
        OutBufferedLogcat(OkHttpClient()).emit(logs.toMutableList(), object : AsyncResult() {
            override fun success() { outcome.add("success") }
            override fun fail() { outcome.add("fail") }
        })
        // poll returns null after 10 s without a callback, and the !! turns that into a test
        // failure.
        return outcome.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun batchIsSentAsOneArrayAndAFailedRequestIsReported() {
        assertEquals("success", emit(listOf("""{"event":"error","error_message":"boom"}""", """{"event":"play"}""")))
        val (path, body) = requests.poll(1, TimeUnit.SECONDS)!!
        assertEquals("/logs.shop.example/v2/dig_player_log/play/video", path)
        assertEquals("""{"data":[{"event":"error","error_message":"boom"},{"event":"play"}]}""", body)

        status = 500
        assertEquals("fail", emit(listOf("""{"event":"play"}""")))
    }
}
