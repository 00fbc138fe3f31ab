package com.galratix.app.digital.player.ui.download

import android.app.Activity
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.galratix.android.lib.auth.SignedIn
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.api.client.UserAgentGeneratorFactory
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetUrlRequestParams
import com.galratix.app.digital.player.PlayerGraph
import com.galratix.app.vplayer.MainLooper
import com.galratix.app.digital.player.ui.PlayerViewModel
import com.galratix.stub.server.StubServer
import com.google.android.exoplayer2.Player
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A downloaded DRM file of a purchase plays: its rights are acquired through the rights-acquiring
 * screen first, and the player then plays what the DRM library decrypts. Refused rights close it.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPlayerActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /** The member's downloaded DCF file of bfs00011, opened from the downloaded list: the player asks for its rights. */
    private fun openDownloaded(): Pair<ActivityController<DownloadPlayerActivity>, ShadowActivity.IntentForResult> {
        System.setProperty(ServerSetting.PROPERTY, server.url())
        val graph = PlayerGraph()
        // A device has an ANDROID_ID; the rights store keys its file with it.
        Settings.Secure.putString(graph.app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f00d1c0ffee42")
        SignedIn.member(graph.app, "100001")
        val secrets = graph.auth.UserSecretsHostService().fetchUserSecrets()
        val download = runBlocking {
            DigitalApiFactory.create(graph.app, OkHttpClient()).getUrl(
                AuthorizationBearerHeader(secrets.accessToken),
                GetUrlRequestParams(
                    UserAgentGeneratorFactory.create(graph.app).generate(), secrets.exploitId, secrets.uniqueId,
                    "bfs00011", null, null, "videoa", 3000, "1", false, transType = "download"
                )
            )
        }
        val file = File(graph.app.filesDir, "bfs00011.dcf")
        OkHttpClient().newCall(Request.Builder().url(download.data.redirect).build()).execute().use { response ->
            file.writeBytes(response.body!!.bytes())
        }

        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadPlayerActivity.startActivity(list, Uri.fromFile(file), "Blue Flight", "bfs00011", 3000, 1, "videoa", true, "bfs00011")
        val controller = Robolectric.buildActivity(DownloadPlayerActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val request = MainLooper.await { shadowOf(controller.get()).nextStartedActivityForResult }
        assertEquals(AcquireRightsL8Activity::class.java.name, request.intent.component!!.className)
        controller.pause().stop()
        return controller to request
    }

    @Test
    fun aDownloadedFilePlaysOnceItsRightsAreAcquired() {
        // No rights yet: the rights-acquiring screen gets them from the file's issuer.
        val (controller, request) = openDownloaded()
        val acquire = Robolectric.buildActivity(AcquireRightsL8Activity::class.java, request.intent).setup().get()
        MainLooper.until { acquire.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(acquire).resultCode)
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        controller.restart().resume()

        val viewModel = ViewModelProvider(controller.get()).get(PlayerViewModel::class.java)
        val player = MainLooper.await { viewModel.player?.takeIf { it.playbackState == Player.STATE_READY } }
        // The player reads the decrypted movie from the DRM library's local server.
        assertTrue(viewModel.proxyUrl, viewModel.proxyUrl.startsWith("http://127.0.0.1:"))
        assertTrue(player.duration > 0)
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefusedLicenceShowsTheErrorAndClosesThePlayer() {
        val (controller, request) = openDownloaded()
        // The member no longer owns the title: its rights issuer refuses.
        server.catalog.user("100001").purchases.removeIf { it.content_id == "bfs00011" }
        val acquire = Robolectric.buildActivity(AcquireRightsL8Activity::class.java, request.intent).setup().get()
        MainLooper.until { acquire.isFinishing }
        val result = shadowOf(acquire).resultCode
        assertNotEquals(Activity.RESULT_OK, result)

        // Back on the player, which starts again and then gets the result: the error, and the screen closes.
        controller.restart()
        shadowOf(controller.get()).receiveResult(request.intent, result, null)
        ShadowLooper.idleMainLooper()
        assertEquals(controller.get().getString(com.galratix.app.vplayer.R.string.error_msg_unknown), ShadowToast.getTextOfLatestToast())
        assertTrue(controller.get().isFinishing)
    }
}
