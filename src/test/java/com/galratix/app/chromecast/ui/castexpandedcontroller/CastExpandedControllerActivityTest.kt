/*
 * Connects a cast device named Living Room TV through CastHostStandIn, whose shadows replace
 * CastContext and SessionManager. The test builds the chrome cast Dagger component and registers
 * its injector with the application, so the activity can be injected when it is created. The
 * activity is started through startActivityForDmm from a plain host activity. Media-status
 * messages are then delivered on the media namespace as if the receiver had sent them, and the
 * main looper is idled after each one so the screen reflects it. The test checks the title, the
 * status text, the seek bar and the close on a finished status, and CastHostStandIn is reset after
 * the test.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.chromecast.R
import com.galratix.app.common.player.FetchSeekThumbnailHostService
import com.galratix.app.common.player.PlayType
import com.galratix.app.di.ModuleAndroidInjector
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.DaggerAnalyticsComponent
import com.galratix.app.digital.chromecast.DaggerChromeCastComponent
import com.galratix.app.digital.passcode.PassCodeLibraryWrapperImpl
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastHostStandIn
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The expanded controller shows what the receiver reports for the media it casts, and closes when the receiver has played it to the end. */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.cast.framework.SessionManager"],
    shadows = [CastHostStandIn.ShadowCastContext::class, CastHostStandIn.ShadowSessionManager::class]
)
class CastExpandedControllerActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        CastHostStandIn.reset()
    }

    /**
     * Builds a MEDIA_STATUS message. The idleReason field and its trailing comma are inserted only
     * when a reason is given, so the JSON stays valid either way.
     */
    private fun status(playerState: String, idleReason: String? = null) = """{"type":"MEDIA_STATUS","requestId":0,"status":[{
        "mediaSessionId":1,"playbackRate":1,"playerState":"$playerState",${idleReason?.let { "\"idleReason\":\"$it\"," } ?: ""}
        "currentTime":120,"supportedMediaCommands":15,"volume":{"level":1,"muted":false},
        "media":{"contentId":"http://127.0.0.1/hls/nwp00001/3000/1/index.m3u8","streamType":"BUFFERED",
        "contentType":"application/vnd.ms-sstr+xml","duration":600,
        "metadata":{"metadataType":1,"title":"Harbor Lights 1: Arrival","META_KEY_CONTENT_ID":"nwp00001",
        "META_KEY_PRODUCT_ID":"nwp00001","META_KEY_PART":"1","META_KEY_IS_STAGE_LIVE":"false",
        "META_KEY_IS_MONTHLY":"false","META_KEY_IS_LOD":"false"}}}]}"""

    @Test
    fun showsTheReceiversMediaAndClosesWhenItEnds() {
        val client = CastHostStandIn.connect(app, "Living Room TV")
        val chromeCast = DaggerChromeCastComponent.builder()
            .application(app)
            .analyticsHostServiceComponent(DaggerAnalyticsComponent.builder().applicationContext(app).build().hostServiceComponent())
            .passCodeLibrary(PassCodeLibraryWrapperImpl(app))
            .castContext(CastContext.getSharedInstance(app))
            .fetchSeekThumbnailHostService(object : FetchSeekThumbnailHostService {
                // prepare does nothing and fetch returns a 1x1 bitmap, so seek thumbnails need no
                // network.
                override suspend fun prepare(contentId: String, partNumber: Int, playType: PlayType) {}
                override suspend fun fetch(position: Long): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            })
            .build()
        // The holder receives this component's injectors and is added to the application's
        // ModuleAndroidInjector, where the activity's injection looks them up.
        val holder = ModuleHasDispatchingAndroidInjector().also { chromeCast.inject(it) }
        ((app as HasAndroidInjector).androidInjector() as ModuleAndroidInjector).addInjector(holder)

        val player = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This only records a start intent on the host activity; the controller below is built
        // from that intent.
        CastExpandedControllerActivity.startActivityForDmm(player, false, true)
        val intent = shadowOf(player).nextStartedActivity
        val controller = Robolectric.buildActivity(CastExpandedControllerActivity::class.java, intent).setup()
        val activity = controller.get()
        // The device of the session that connect created; each message names it so that it reaches
        // that session.
        val device = CastContext.getSharedInstance(app).sessionManager.currentCastSession!!.castDevice!!

        client.onMessageReceived(device, "urn:x-cast:com.google.cast.media", status("PLAYING"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Harbor Lights 1: Arrival", activity.supportActionBar?.title)
        assertEquals(app.getString(R.string.cc_status_casting, "Living Room TV"), activity.findViewById<TextView>(R.id.status_text)!!.text)
        // A PLAYING status is expected to enable the seek bar.
        assertTrue(activity.findViewById<PreviewTimeBar>(R.id.seek_bar)!!.isEnabled)

        // IDLE with reason FINISHED means the receiver played the media to its end, and the
        // activity must then finish.
        client.onMessageReceived(device, "urn:x-cast:com.google.cast.media", status("IDLE", "FINISHED"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // The controller is taken through its remaining lifecycle so that the activity is
        // destroyed before the reset in tearDown.
        controller.pause().stop().destroy()
    }
}
