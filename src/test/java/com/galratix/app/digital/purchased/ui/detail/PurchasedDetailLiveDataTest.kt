/*
 * Builds a PurchasedDetailLiveData over a real PurchasedRepositoryImpl whose DigitalApi talks to
 * an in-process HTTP server, then observes it until a binding model arrives. The test checks the
 * parts, qualities, file sizes, favourite flag and 4K popup handling that the model carries. The
 * server reads form-encoded posts and answers by their message field: it returns the detail JSON
 * or a marking status, and an error body for anything else. A second test builds
 * PurchasedDetailBindingModel by hand to check the archive quality list without any network. The
 * first test sets the server address as a system property, and teardown clears it.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.api.client.VideoApiFactory
import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.DmmContent
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.Quality
import com.galratix.app.digital.purchased.infra.impl.domain.repository.FavoriteRepositoryImpl
import com.galratix.app.digital.purchased.infra.impl.domain.repository.PurchasedRepositoryImpl
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.movieplayer.data.room.purchased.PurchasedDatabase
import com.galratix.app.vplayer.MainLooper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The purchased detail's model, fetched through the app's DigitalApi from a local test server:
 * the streaming and download parts of a title, its qualities with the highest first, each part's
 * file size, the favourite mark, and the 4K popup noted as shown.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasedDetailLiveDataTest {

    /**
     * Download has three parts at rate 4000 and streaming three at 3000. The download list gives
     * 1500 before 4000, and there is a chromecast 4K stream entry. The assertions below follow
     * from these values.
     */
    private val detail = """{"event":true,"error":0,"data":{"content_id":"abc001","product_id":"abc001",
        "title":"Night Train","shop_name":"videoa","content_type":"2d","trans_type":"download",
        "current_time":"2026-01-10 12:00:00","purchase_date":"2026-01-01 09:00:00","play_begin":"2025-12-01 00:00:00",
        "expire":"2038-01-01","stream_expire":"30","end":"2038-01-01 10:00:00","play_time":118,
        "package_image_url":"https://pics.example/abc001pt.jpg","stream_product_id":"abc001st",
        "rate_pattern":{"is_sp_hdst":true,"android_pattern":{"DL":{
            "dl":{"bitrate":{"4000":{"part":"3","rate":"4000"}}},"st":{"bitrate":{"3000":{"part":"3","rate":"3000"}}}}}},
        "delivery_content_info":{"android":{
            "stream":[{"quality":"3000"},{"quality":"1500"}],
            "download":[{"product_id":"abc001dl1","quality":"1500","quality_display_name":"SD","part_info":[{"file_size":10},{"file_size":11},{"file_size":12}]},
                        {"product_id":"abc001dl4","quality":"4000","quality_display_name":"HD","part_info":[{"file_size":40},{"file_size":41},{"file_size":42}]}]},
            "chromecast_4k":{"stream":[{"quality":"15000","quality_group":"4k"}]}}}}"""

    /**
     * Port 0 takes any free loopback port. The handler is registered and the server started while
     * the test instance is built, so it is already listening when a test body runs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val form = exchange.requestBody.reader().readText().split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            // The marking status for abc001 is "1", which the favourite assertion expects to read
            // as true; any other message gets event false with error 500.
            val answer = when (form["message"]) {
                "Digital_Api_Mylibrary.getDetail" -> detail
                "Digital_Api_Mylibrary.getMarkingStatus" -> """{"event":true,"error":0,"data":{"abc001":"1"}}"""
                else -> """{"event":false,"error":500}"""
            }.toByteArray()
            // The exact byte length is sent as the content length before the body is written; use
            // then closes the response stream, which completes the exchange.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        // A delay of 0 stops the server at once, without waiting for exchanges still open.
        server.stop(0)
    }

    @Test
    fun thePartsAndQualitiesOfATitle() {
        // The property is set inside this test only, because the second test never touches the
        // network.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val secrets = object : UserSecretsHostService {
            override fun fetchUserSecrets() = UserSecrets("u", "100001", "100001", "t", "s")
            override fun getViewLimitStatus() = 0
            override fun setViewLimitStatus(viewLimitStatus: Int) {}
        }
        val api = DigitalApiFactory.create(app, OkHttpClient())
        val database = PurchasedDatabase.getInstance(app)
        val repository = PurchasedRepositoryImpl(app, api, VideoApiFactory.create(secrets, OkHttpClient()),
            database.purchasedContentDao(), database.purchasedItemInfoDao(), database.purchasedSearchInfoDao(),
            FavoriteRepositoryImpl(api, secrets), secrets)
        // Records what the update service is asked to store, so the final assertion can see that
        // the popup was marked as shown.
        var popupNoted = false
        val liveData = PurchasedDetailLiveData(MyLibraryId(7), "videoa", ProductId("abc001"), repository,
            ErrorLiveData(object : ErrorHandler() {
                override fun handle(context: android.content.Context, throwable: Throwable) = throw throwable
            }), null,
            object : GetIsAlreadyShow4kPopupHostService { override fun get() = false },
            object : UpdateIsAlreadyShow4kPopupHostService { override fun update(isAlreadyShow4kPopup: Boolean) { popupNoted = isAlreadyShow4kPopup } })

        // An observer makes the LiveData active, and the no-op one is enough. MainLooper.await
        // then waits until value is non-null and returns it.
        liveData.observeForever { }
        val model = MainLooper.await { liveData.value }

        assertEquals("Night Train", model.title)
        assertTrue(model.isFavorite)
        assertEquals(3, model.streamPart)
        assertEquals(3, model.totalPart)
        // Download qualities come out highest first even though the reply lists 1500 before 4000,
        // and the selected download quality is the top one.
        assertEquals(listOf(4000, 1500), model.downloadRateList!!.map { it.value.bitrate })
        assertEquals(4000, model.selectedQuality.downloadQuality)
        // The part sizes are those of the 4000 entry, which is the selected quality, and not those
        // of the first entry listed.
        assertEquals(listOf(40, 41, 42), model.partInfo!!.map { it.fileSize })
        // Looks up by bitrate: 1500 maps to the product id listed with that quality in the
        // download list.
        assertEquals(ProductId("abc001dl1"), model.getDownloadProductId(1500))
        assertTrue(model.is4k && model.isShow4kPopup && popupNoted)
    }

    @Test
    fun anArchiveWithAutoAndOneQualityListsEachOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // One Auto rate and one fixed 3000 rate, neither with parts. getAksArchiveData is expected
        // to give one entry per rate in this order, with Auto as bitrate 0.
        val rates = listOf(Quality.Auto, Quality.FixedQuality(3000)).map {
            DmmContent.Rate(ProductId("abc001"), it, emptyList(), "", "")
        }
        val content = DmmContent(DmmContent.Content(rates, emptyList()), false, false, 1, 1, true, false, false)
        val model = PurchasedDetailBindingModel(MyLibraryId(7), ProductId("abc001"), null, "videoa", "Night Train",
            "", null, null, false, false, false, true, false, false, false, false, false, ContentId("abc001"),
            "118", "", "", "", content)

        assertEquals(listOf(0, 3000), model.getAksArchiveData(app).map { it.bitrate })
    }
}
