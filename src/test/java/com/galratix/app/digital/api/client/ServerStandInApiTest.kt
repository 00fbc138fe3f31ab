package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.api.data.PlayerLogRequestParams
import com.galratix.stub.server.StubServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit APIs of digital/api/client reach the server stand-in through the one setting
 * vplayer.server, and parse what it works out from its catalog.
 */
@RunWith(RobolectricTestRunner::class)
class ServerStandInApiTest {

    companion object {
        private val server: StubServer by lazy {
            StubServer.start(0).also { System.setProperty(ServerSetting.PROPERTY, it.url()) }
        }

        private inline fun <reified T> api(baseUrl: String, client: OkHttpClient = OkHttpClient()): T =
            Retrofit.Builder()
                .baseUrl(ServerSetting.rebase(baseUrl.also { server }))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(T::class.java)
    }

    @Test
    fun videoApiListsTheSignedInMembersLibraryNewestFirstAndOnlyWhatIsNew() = runBlocking {
        // As VideoApiFactory does: the member is named by the x-exploit-id header.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("x-exploit-id", "100001").build())
        }.build()
        val videoApi = api<VideoApi>("https://service-b.example/", client)

        val all = videoApi.mylibraryGetAll(0, null, null)
        assertEquals(3, all.contentTotal)
        assertEquals(listOf("bfs00011", "kst00201", "nwp00001"), all.list.map { it.productId })
        assertEquals("Skyline Patrol", all.list[0].series?.name)

        val newest = all.list.maxOf { it.mylibraryId }
        assertEquals(0, videoApi.mylibraryGetAll(newest, null, null).contentTotal)
        assertEquals(1, videoApi.myLibraryGetList(1, 2, "desc", "").purchasedList.size)
    }

    @Test
    fun navigationApiListsOnlyTheFloorsOfTheSiteType() = runBlocking {
        val items = api<NavigationApi>("https://menu-api.example/v1/").fetchNavigationList("general").body()!!.items
        val floors = items.flatMap { it.floors.orEmpty() }.map { it.dataLink }
        assertEquals(listOf("anime", "cinema"), floors)
    }

    @Test
    fun pigeonApiLogsAreRecorded() = runBlocking {
        val logs = JsonArray().apply {
            add(JsonObject().apply { addProperty("event", "play") })
            add(JsonObject().apply { addProperty("event", "pause") })
        }
        val before = server.recorded("/v2/dig_player_log/").size
        api<PigeonApi>("https://logs.shop.example/v2/").sendLogs(PlayerLogRequestParams(logs))
        val recorded = server.recorded("/v2/dig_player_log/")
        assertEquals(before + 1, recorded.size)
        assertTrue(recorded.last().body.contains("\"pause\""))
    }

    @Test
    fun seekThumbnailsFollowTheLengthOfTheWork() = runBlocking {
        val thumbnails = api<SeekThumbnailApi>("https://thumbs.shop.example/").getVideoThumbnail("nwp00001", "jpg", 1)
        // 118 minutes: one thumbnail a minute, ten to an image.
        assertEquals(118, thumbnails.numberOfImages)
        assertEquals(12, thumbnails.concatenatedImgeUrlList.size)
        assertTrue(thumbnails.concatenatedImgeUrlList[0].startsWith(server.url()))
    }
}
