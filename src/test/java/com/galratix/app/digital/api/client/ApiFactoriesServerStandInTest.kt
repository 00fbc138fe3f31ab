/*
 * Tests in which each API is built by its factory with a fresh OkHttpClient and sends its requests
 * to a StubServer. setUp starts the server and puts its url in ServerSetting.PROPERTY before any
 * factory is used. tearDown clears the property and then stops the server. Suspend API calls run
 * inside runBlocking, and server state carries over from one call to the next within a test, as
 * the marking and watch-slot steps show. server.recorded lets a test inspect the bodies the server
 * received on a path.
 */
package com.galratix.app.digital.api.client

import androidx.test.core.app.ApplicationProvider
import com.galratix.app.connection.core.DmmApiError
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetMarkingRequestParams
import com.galratix.app.digital.api.data.PlayerLogRequestParams
import com.galratix.app.digital.api.data.SimultaneousWatchParams
import com.galratix.app.digital.api.data.UpdateMarkingRequestParams
import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.stub.server.StubServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The APIs as their factories build them, pointed at the server stand-in by vplayer.server: the
 * signed store API, the member's library, the simultaneous-watch slots, the navigation, the player
 * logs and the seek thumbnails.
 */
@RunWith(RobolectricTestRunner::class)
class ApiFactoriesServerStandInTest {

    /**
     * Started anew in each setUp and stopped in each tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 takes a free port; url() then reports the address actually bound.
        server = StubServer.start(0)
        // Must be set before any factory create call in a test, because this is what sends the
        // APIs to the stub server.
        System.setProperty(ServerSetting.PROPERTY, server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun digitalApiMarksAPurchaseAndRefusesAStranger() = runBlocking {
        val api = DigitalApiFactory.create(ApplicationProvider.getApplicationContext(), OkHttpClient())
        val token = AuthorizationBearerHeader("")

        val before = api.getMarking(token, GetMarkingRequestParams("100001", listOf("nwp00001"))).data["nwp00001"]
        val after = api.updateMarking(token, UpdateMarkingRequestParams("100001", 1, "nwp00001")).isMarking
        // Whatever the marking was, an update flips it. If before is "1" the expected value is
        // "0"; if it is "0" or null (product not listed), the expected value is "1".
        assertEquals(if (before == "1") "0" else "1", after)
        // Reading the marking again shows the server kept the new value rather than only echoing
        // it.
        assertEquals(after, api.getMarking(token, GetMarkingRequestParams("100001", listOf("nwp00001"))).data["nwp00001"])

        try {
            // For an unknown member the suspend call throws DmmApiError instead of returning, and
            // fail catches a silent success.
            api.getMarking(token, GetMarkingRequestParams("nobody", listOf("nwp00001")))
            fail("a stranger has no library")
        } catch (e: DmmApiError) {
            // Only a non-zero code is required here, not a particular one.
            assertTrue(e.errorCode != 0)
        }
    }

    @Test
    fun videoApiNamesTheMemberAndWatchingSlotsAreKept() = runBlocking {
        // Gives VideoApiFactory fixed secrets with member id 100001; the view-limit getter always
        // returns 0 and the setter ignores its argument.
        val secrets = object : UserSecretsHostService {
            override fun fetchUserSecrets() = UserSecrets("u", "100001", "100001", "t", "s")
            override fun getViewLimitStatus() = 0
            override fun setViewLimitStatus(viewLimitStatus: Int) {}
        }
        val library = VideoApiFactory.create(secrets, OkHttpClient()).mylibraryGetAll(0, null, null)
        // Three is the count of items the server holds in that member's library.
        assertEquals(3, library.contentTotal)

        val watch = SimultaneousWatchApiFactory.create(OkHttpClient())
        watch.registerWatching("block1", SimultaneousWatchParams("session-a"))
        assertEquals("session-a", watch.getWatching("block1").sid)
        assertTrue(watch.releaseWatching("block1").isSuccessful)
        // Releasing a second time fails because the slot was already freed, so release does not
        // succeed twice for one block.
        assertEquals(false, watch.releaseWatching("block1").isSuccessful)
    }

    @Test
    fun navigationApiListsOnlyTheFloorsOfTheSiteType() = runBlocking {
        val items = NavigationApiFactory.create(OkHttpClient()).fetchNavigationList("general").body()!!.items
        // An item's floors may be null, and orEmpty turns that into nothing. Because flatMap keeps
        // item order, the assertion checks both which floors appear and their order.
        val floors = items.flatMap { it.floors.orEmpty() }.map { it.dataLink }
        assertEquals(listOf("anime", "cinema", "monthly", "animech"), floors)
    }

    @Test
    fun pigeonApiLogsAreRecorded() = runBlocking {
        val logs = JsonArray().apply {
            add(JsonObject().apply { addProperty("event", "play") })
            add(JsonObject().apply { addProperty("event", "pause") })
        }
        val params = PlayerLogRequestParams(logs)
        PigeonApiFactory.create(OkHttpClient()).sendLogs(params)
        val recorded = server.recorded("/v2/dig_player_log/")
        // Exactly one request arrived at the log path, and its body holds the second log entry.
        assertEquals(1, recorded.size)
        assertTrue(recorded.last().body.contains("\"pause\""))
        // The params are Serializable: written out and read back, they hold the same logs.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(params) } }.toByteArray()
        assertEquals(params, ObjectInputStream(bytes.inputStream()).readObject())
    }

    @Test
    fun seekThumbnailsFollowTheLengthOfTheWork() = runBlocking {
        val thumbnails = SeekThumbnailApiFactory.create(ApplicationProvider.getApplicationContext(), OkHttpClient())
            .getVideoThumbnail("nwp00001", "jpg", 1)
        // 118 minutes: one thumbnail a minute, ten to an image.
        assertEquals(118, thumbnails.numberOfImages)
        // 118 thumbnails at ten per image gives 118/10 rounded up, which is 12 images, the last
        // holding 8.
        assertEquals(12, thumbnails.concatenatedImgeUrlList.size)
        // The image URLs are built on the server's own address, so fetching a thumbnail would also
        // go to the stub server.
        assertTrue(thumbnails.concatenatedImgeUrlList[0].startsWith(server.url()))
    }
}
