package com.galratix.app.digital.player.ui.streaming

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.galratix.android.lib.auth.SignedIn
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.api.client.UserAgentGeneratorFactory
import com.galratix.app.digital.player.PlayerGraph
import com.galratix.app.vplayer.MainLooper
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.base.FullOpenBottomSheetDialogFragment
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.PurchasedProductParams
import com.galratix.app.digital.player.error.CodecNotFoundException
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapperImpl
import com.galratix.app.digital.player.infra.impl.domain.ProxyUrlRepositoryImpl
import com.galratix.app.digital.player.orientation.OrientationItem
import com.galratix.app.digital.player.orientation.OrientationListView
import com.galratix.app.digital.player.ui.PlayerFragment
import com.galratix.app.digital.player.ui.PlayerFragmentOrientationItemClickListener
import com.galratix.app.digital.player.ui.PlayerViewModel
import com.galratix.app.player.model.ActivityOrientationFree
import com.galratix.stub.server.StubServer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The streaming player opens the stream URL that the server hands out for a purchased title and
 * gets it ready to play; where it left off, how far the skip buttons go and the screen rotation
 * chosen carry over to the next playback.
 */
@RunWith(RobolectricTestRunner::class)
class StreamingPlayerActivityTest {
    private val server = StubServer.start(0)
    private lateinit var graph: PlayerGraph
    private lateinit var streamUrl: String

    @Before
    fun setUp() {
        System.setProperty(ServerSetting.PROPERTY, server.url())
        graph = PlayerGraph()
        SignedIn.member(graph.app, "100001")
        streamUrl = runBlocking {
            ProxyUrlRepositoryImpl(
                DigitalApiFactory.create(graph.app, OkHttpClient()),
                UserAgentGeneratorFactory.create(graph.app),
                graph.auth.UserSecretsHostService()
            ).getPurchasedStreamUrl(
                PurchasedProductParams("Harbor Lights 1: Arrival", "nwp00001", "nwp00001", "", 3000, "videoa", 1, false, true, false, 1),
                false
            )
        }!!
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Opens the player as the purchased detail screen does and waits until it is ready and started:
     * the view model seeks to the stored position and then starts playback once its read returns,
     * which may come after the player is first ready at 0.
     */
    private fun open(): Pair<ActivityController<StreamingPlayerActivity>, SimpleExoPlayer> {
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        StreamingPlayerActivity.startActivityForPurchased(
            detail, Uri.parse(streamUrl), "Harbor Lights 1: Arrival", "nwp00001", "videoa", 0, false, 3000,
            "nwp00001", 1, false, false, true, "", 1, ""
        )
        val controller = Robolectric.buildActivity(StreamingPlayerActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        val viewModel = ViewModelProvider(controller.get()).get(PlayerViewModel::class.java)
        val player = MainLooper.await { viewModel.player?.takeIf { it.playbackState == Player.STATE_READY && it.playWhenReady } }
        return controller to player
    }

    @Test
    fun aPurchasedStreamGetsReady() {
        val (controller, player) = open()
        // Three two-second segments of the clip for the 118-minute part.
        assertEquals(6_000.0, player.duration.toDouble(), 100.0)
        assertTrue(player.playWhenReady)
        controller.pause().stop().destroy()
    }

    @Test
    fun playbackResumesWhereItStoppedAndSkipsStayInsideThePart() {
        // The resume database outlives each test (DatabaseUtil is a static singleton): start from 0.
        val saved = ResumePositionDaoWrapperImpl(graph.app)
        saved.updateOrInsert(0, "nwp00001", "nwp00001", 3000, 1, PlayType.Streaming, "", false)
        val (first, player) = open()
        player.seekTo(4_000)
        MainLooper.until { player.currentPosition >= 4_000 }
        first.pause()
        // The clock went on in onPause (the window's flags) and the player plays on: under load its
        // own thread may catch up only after onStop read the position it saves, so that the released
        // player stands further on. Once a message to that thread is handled, it has caught up.
        player.createMessage { _, _ -> }.send().blockUntilDelivered()
        first.stop().destroy()
        // Saved on pause and again on stop, in that order: the last save is the position at close.
        val closedAt = player.currentPosition
        MainLooper.until { saved.fetch("nwp00001", "nwp00001", 3000, 1, PlayType.Streaming) == closedAt }

        val (second, resumed) = open()
        assertTrue("resumed at ${resumed.currentPosition}", resumed.currentPosition >= 4_000)
        val activity = second.get()
        activity.findViewById<android.view.View>(R.id.btn_long_forward)!!.performClick()
        assertEquals(resumed.duration, resumed.currentPosition)
        activity.findViewById<android.view.View>(R.id.btn_long_backward)!!.performClick()
        assertEquals(0L, resumed.currentPosition)
        second.pause().stop().destroy()
    }

    @Test
    fun aPlayerRebuiltWithoutTheHardwareDecodersGoesOnWhereItWas() {
        val (controller, player) = open()
        player.seekTo(4_000)
        MainLooper.until { player.playbackState == Player.STATE_READY && player.currentPosition >= 4_000 }
        val viewModel = ViewModelProvider(controller.get()).get(PlayerViewModel::class.java)
        viewModel.onMediaCodecNotFound(CodecNotFoundException("no decoder"))
        val rebuilt = MainLooper.await { viewModel.player?.takeIf { it !== player && it.playbackState == Player.STATE_READY && it.playWhenReady } }
        assertTrue("rebuilt at ${rebuilt.currentPosition}", rebuilt.currentPosition >= 4_000)
        controller.pause().stop().destroy()
    }

    @Test
    fun theChosenRotationHoldsForTheNextPlayback() {
        val (first, _) = open()
        val fragment = first.get().supportFragmentManager.findFragmentById(R.id.player_fragment) as PlayerFragment
        PlayerFragmentOrientationItemClickListener(fragment)
            .onClick(OrientationItem(ActivityOrientationFree.Orientation.Landscape, R.string.orientation_horizontal, false))
        MainLooper.until { first.get().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE }
        first.pause().stop().destroy()

        val (second, _) = open()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, second.get().requestedOrientation)
        second.pause().stop().destroy()
    }

    @Test
    fun aPositionSavedAsPartZeroIsResumedAsPartOne() {
        // A part-0 save goes to the part-1 row, which both part numbers read.
        val saved = ResumePositionDaoWrapperImpl(graph.app)
        saved.updateOrInsert(0, "nwp00002", "nwp00002", 3000, 1, PlayType.Streaming, "", false)
        saved.updateOrInsert(4_000, "nwp00002", "nwp00002", 3000, 0, PlayType.Streaming, "", false)
        assertEquals(4_000L, saved.fetch("nwp00002", "nwp00002", 3000, 1, PlayType.Streaming))
        assertEquals(4_000L, saved.fetch("nwp00002", "nwp00002", 3000, 0, PlayType.Streaming))
    }

    @Test
    fun aMenuSheetTellsItsListenerOnceItShows() {
        val (controller, _) = open()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.player_fragment) as PlayerFragment
        val showing = mutableListOf<Boolean>()
        OrientationListView.newInstance(PlayerFragmentOrientationItemClickListener(fragment), object : FullOpenBottomSheetDialogFragment.OnDialogListener {
            override fun onShow(dialog: Dialog) { showing += dialog.isShowing }
            override fun onDismiss(dialog: Dialog) {}
            override fun onConfigurationChange(dialog: Dialog) {}
        }).show(fragment.childFragmentManager, "sheet")
        fragment.childFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), showing)
        controller.pause().stop().destroy()
    }
}
