/*
 * Hosts a streaming video player. It reads playback parameters from its launch Intent, builds an
 * ExoPlayer that loads the Intent's data URI through an OkHttp data source, and shows one of three
 * PlayerFragment variants chosen from the same extras. Player events, decoder counters and
 * bandwidth samples go to PlayerViewModel. The view model in turn drives the activity through
 * LiveData that asks it to re-prepare, rebuild the player or fragment, or switch to another part.
 * On API 24 and later the player lives from onStart to onStop; below that it lives from onResume
 * to onPause. The companion's startActivity helpers write the extras that the rest of the class
 * reads back.
 */
package com.galratix.app.digital.player.ui.streaming

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService
import com.galratix.app.digital.api.client.UserAgentGenerator
import com.galratix.app.digital.common.log.DeviceBuildLogger
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper
import com.galratix.app.digital.perf.PerformanceMonitor
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.Utils
import com.galratix.app.digital.player.databinding.ActivityStreamingPlayerBinding
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.part.PartRedirectUrl
import com.galratix.app.digital.player.ui.ConstantOrAdaptiveTrackSelection
import com.galratix.app.digital.player.ui.PlayerFragment
import com.galratix.app.digital.player.ui.PlayerSettingViewModel
import com.galratix.app.digital.player.ui.PlayerSettingViewModelFactory
import com.galratix.app.digital.player.ui.PlayerViewModel
import com.galratix.app.digital.player.ui.PlayerViewModelFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener
import dagger.android.AndroidInjection
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

class StreamingPlayerActivity : AppCompatActivity() {
    @Inject
    internal lateinit var userAgentGenerator: UserAgentGenerator

    @Inject
    internal lateinit var sendScreenNameHostService: SendScreenNameHostService

    @Inject
    internal lateinit var settingViewModelFactoryProvider: PlayerSettingViewModelFactory.Provider

    /**
     * The named qualifier selects one OkHttpClient binding; httpDataSourceFactory routes the
     * player's HTTP loads through it.
     */
    @Named("streaming player")
    @Inject
    internal lateinit var streamingPlayerHttpClient: OkHttpClient

    @Inject
    internal lateinit var provider: PlayerViewModelFactory.Provider

    @Inject
    internal lateinit var passCodeLibrary: PassCodeLibraryWrapper

    private lateinit var binding: ActivityStreamingPlayerBinding
    /**
     * Non-null only between initializePlayer and releasePlayer; lifecycle callbacks and listeners
     * test it before use.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * The lambda sends codec lookup errors to the view model. Names passed to addToBlackList stay
     * on this single instance, which every new CustomRenderersFactory in initializePlayer
     * receives, so they carry over across player rebuilds.
     */
    private val mediaCodecSelector = FilteringMediaCodecSelector { error ->
        viewModel.onMediaCodecNotFound(error)
    }

    /**
     * A single listener bridges ExoPlayer analytics callbacks to the view models. Only a freshly
     * built player gets it, in initializePlayer, and releasePlayer removes it.
     */
    private val playerEventListener = object : AnalyticsListener {
        override fun onTracksChanged(
            eventTime: AnalyticsListener.EventTime,
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
            // Reads the player's current selections rather than the callback argument and picks
            // the first one that is a ConstantOrAdaptiveTrackSelection. If none matches, or the
            // player is already null, the view model receives null.
            viewModel.setTrackSelection(
                (player?.currentTrackSelections?.all
                    ?.find { it is ConstantOrAdaptiveTrackSelection } as? ConstantOrAdaptiveTrackSelection)
            )
            // The setting view model gets the selection array passed to the callback instead.
            settingViewModel.onTracksChanged(trackSelections)
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
            viewModel.onPlayerError(error)
        }

        override fun onPlayerStateChanged(
            eventTime: AnalyticsListener.EventTime,
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            viewModel.onPlayerStateChanged(playWhenReady, playbackState)
        }

        override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
            viewModel.onSeekStarted()
        }

        override fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {
            viewModel.onSeekProcessed()
        }

        override fun onDroppedVideoFrames(
            eventTime: AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            // Ignores the per-event droppedFrames count and forwards the running totals kept in
            // the video decoder counters, for example 12 dropped of 3000 input buffers. Nothing is
            // sent when the player or its counters are null.
            player?.videoDecoderCounters?.let {
                viewModel.onDroppedVideoFrames(
                    it.droppedBufferCount,
                    it.inputBufferCount
                )
            }
        }

        override fun onDecoderInitialized(
            eventTime: AnalyticsListener.EventTime,
            trackType: Int,
            decoderName: String,
            initializationDurationMs: Long
        ) {
            // trackType takes ExoPlayer track type constants, so this fires for audio decoders as
            // well as video.
            viewModel.onDecoderInitialized(trackType, decoderName)
        }

        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            // Only the IOException is forwarded. wasCanceled and the load details are dropped, so
            // canceled loads reach the view model the same way as failed ones.
            viewModel.onLoadError(error)
        }

        override fun onDownstreamFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            mediaLoadData: MediaLoadData
        ) {
            // Passes the player's current selections, or null once the player has been released.
            viewModel.onMediaSourceDownstreamFormatChanged(player?.currentTrackSelections, mediaLoadData)
        }
    }

    private val videoListener = object : VideoListener {
        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Only the height is forwarded; width, rotation and pixel ratio are dropped.
            viewModel.onVideoSizeChanged(height)
        }

        override fun onRenderedFirstFrame() {}
    }

    /**
     * Built on first use, which happens inside initializePlayer on the main thread. The
     * no-argument Handler binds to that thread's Looper, so bitrate samples arrive there. The same
     * meter is given to the player, the track selection factory and both data source factories, so
     * all of them see the same estimates.
     */
    private val bandwidthMeter: DefaultBandwidthMeter by lazy {
        DefaultBandwidthMeter.Builder(applicationContext).build().apply {
            // Only the bitrate estimate is forwarded; elapsed time and byte count are discarded.
            addEventListener(
                Handler(),
                BandwidthMeter.EventListener { _, _, bitrateEstimate ->
                    viewModel.onNetworkBandwidthSample(bitrateEstimate)
                }
            )
        }
    }

    private val httpDataSourceFactory: OkHttpDataSourceFactory by lazy {
        // generate() runs once, when this lazy value is first built, so every later media source
        // in this activity instance uses the same user agent string.
        OkHttpDataSourceFactory(streamingPlayerHttpClient, userAgentGenerator.generate(), bandwidthMeter)
    }

    /**
     * Shares the bandwidth meter, so adaptive video choices use the estimates that the data
     * sources feed.
     */
    private val videoTrackSelectionFactory by lazy { ConstantOrAdaptiveTrackSelection.Factory(bandwidthMeter) }
    /**
     * Created once and reused by every player this activity builds, so its selection parameters
     * outlive a release and rebuild.
     */
    private val trackSelector: DefaultTrackSelector by lazy { DefaultTrackSelector(applicationContext, videoTrackSelectionFactory) }

    /**
     * The viewModels delegate keeps one instance across configuration changes, so this factory
     * reads the extras only when the view model is first created. A missing title throws. A
     * missing part number becomes INVALID_PART_NUMBER (-1), a missing bitrate becomes 0, and the
     * adult flag defaults to true.
     */
    private val viewModel: PlayerViewModel by viewModels {
        intent.extras!!.run {
            // For scheme-live launches the monthly argument is null. Otherwise a missing
            // IS_MONTHLY reads as true here; for example, a sample launch sets neither key and
            // passes true.
            provider.provide(
                this@StreamingPlayerActivity,
                proxyUrl.toString(),
                getString(TITLE_KEY) ?: throw IllegalStateException("title is null"),
                getString(CONTENT_ID_KEY) ?: "",
                getString(PRODUCT_ID_KEY) ?: "",
                getInt(PART_NUMBER_KEY, INVALID_PART_NUMBER),
                getInt(BITRATE_KEY, 0),
                getBoolean(IS_ADULT_KEY, true),
                PlayType.Streaming,
                getBoolean(IS_LIVE_KEY, false),
                if (getBoolean(IS_SCHEME_LIVE_KEY, false)) null else getBoolean(IS_MONTHLY_KEY, true),
                getBoolean(IS_SAMPLE_KEY, false),
                getInt(TOTAL_PART_KEY, 0),
                getString(PARENT_PRODUCT_ID_KEY),
                getString(SHOP_NAME_KEY),
                getString(CATEGORY_KEY),
                getBoolean(IS_PAST_KEY)
            )
        }
    }

    /**
     * Built from a smaller set of the same extras. Scheme-live again yields a null monthly flag,
     * but otherwise a missing IS_MONTHLY reads as false here, and missing strings become empty.
     */
    private val settingViewModel: PlayerSettingViewModel by viewModels {
        intent.extras!!.run {
            settingViewModelFactoryProvider.provide(
                getString(PRODUCT_ID_KEY) ?: "",
                getString(SHOP_NAME_KEY) ?: "",
                if (getBoolean(IS_SCHEME_LIVE_KEY, false)) null else getBoolean(IS_MONTHLY_KEY, false),
                getBoolean(IS_LIVE_KEY, false),
                PlayType.Streaming,
                getBoolean(IS_SAMPLE_KEY, false)
            )
        }
    }

    /**
     * Recomputed from the current Intent on every access. The stream address travels as Intent
     * data, not as an extra, and media sources, fragments and the view model all depend on it
     * being present.
     */
    private val proxyUrl: Uri
        get() {
            return intent?.data ?: throw IllegalStateException("streaming url is null")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger Android expects inject to run before super.onCreate, so the fields are set before
        // any restored fragment attaches.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        DeviceBuildLogger.log()
        binding = DataBindingUtil
            .setContentView(this, R.layout.activity_streaming_player)

        // Rebuilds only the media source and re-prepares the existing player. The prepare
        // arguments keep the playback position but reset state, then playback starts at once. Null
        // emissions, and the case where no player exists, do nothing.
        viewModel.resetPlayerInternalLiveData.observe(this) {
            it?.let {
                val mediaSource = buildMediaSource(proxyUrl)
                player?.prepare(mediaSource, false, true)
                player?.playWhenReady = true
            }
        }

        // A String emission carries a decoder name and also causes the fragment to be replaced. A
        // Unit emission rebuilds only the player. Values of any other type do nothing.
        viewModel.resetPlayerLiveData.observe(this) {
            when (it) {
                is String -> {
                    // Added before the rebuild so the new renderers factory built in
                    // initializePlayer already carries the name.
                    mediaCodecSelector.addToBlackList(it)
                    // Release must come first. initializePlayer reuses any non-null player, so
                    // without it no new player or renderers would be built.
                    releasePlayer()
                    initializePlayer()
                    switchPlayerFragment()
                }
                is Unit -> {
                    releasePlayer()
                    initializePlayer()
                }
            }
        }

        // Replaces the fragment and leaves the player untouched.
        viewModel.recreatePlayerViewLiveData.observe(this) {
            it?.let { switchPlayerFragment() }
        }

        // A purchased or monthly part URL relaunches this activity for that part and finishes the
        // current one; other values do nothing.
        viewModel.playPartLiveData.observe(this) {
            when (it) {
                is PartRedirectUrl.PurchasedRedirectUrl -> playPurchasedPart(it)
                is PartRedirectUrl.MonthlyRedirectUrl -> playMonthlyPart(it)
            }
        }

        // FLAG_SECURE blocks screenshots and non-secure displays for the whole life of the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // After recreation the fragment manager restores the previous fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            switchPlayerFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start. An OK result returned under REQUEST_CODE_PASS_CODE is handled in
        // onActivityResult.
        passCodeLibrary.onActivityStart(this, REQUEST_CODE_PASS_CODE)
        // From API 24, multi-window lets a paused activity stay visible, so the player is tied to
        // start and stop there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        sendScreenNameHostService.execute(
            this,
            getString(R.string.screen_name_player),
            StreamingPlayerActivity::class.java.simpleName
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Below API 24 a player is always built here, matching the release in onPause. From API 24
        // this only covers the case where onStart left no player.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializePlayer()
        }
        viewModel.onPrepareResume()
        // Ends the playback latency trace once the player is in place.
        PerformanceMonitor.stopTraceLatencyPlayBack()
    }

    override fun onPause() {
        super.onPause()
        // The position is read before any release; 0 is passed when no player exists.
        viewModel.onLifeCyclePause(player?.currentPosition ?: 0)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Matches the onStart creation for API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    /**
     * Touching both view models first forces their lazy creation, so they exist in the activity's
     * store before the new fragment attaches.
     */
    private fun switchPlayerFragment() {
        requireNotNull(viewModel)
        requireNotNull(settingViewModel)
        val fragment = let {
            // The branches are checked in order. A launch marked not Chromecast-playable gets the
            // no-Chromecast fragment; the sample and scheme-live helpers set this. Otherwise
            // monthly launches get the monthly fragment, and everything else gets the purchased
            // one. A missing IS_CHROMECAST_PLAYABLE counts as playable. A missing part number
            // reads as 0 here, unlike the -1 the view model factory uses.
            if (!intent.getBooleanExtra(IS_CHROMECAST_PLAYABLE_KEY, true)) {
                PlayerFragment.newInstanceForNoChromecast(
                    proxyUrl.toString(),
                    intent.getStringExtra(CONTENT_ID_KEY) ?: "",
                    intent.getBooleanExtra(IS_SAMPLE_KEY, false),
                    intent.getBooleanExtra(IS_SCHEME_LIVE_KEY, false),
                    intent.getStringExtra(TITLE_KEY) ?: "",
                    intent.getIntExtra(PART_NUMBER_KEY, 0),
                    intent.getIntExtra(BITRATE_KEY, 0),
                    intent.getBooleanExtra(IS_ADULT_KEY, true),
                    intent.getBooleanExtra(IS_MONTHLY_KEY, false),
                    intent.getBooleanExtra(IS_LIVE_KEY, false),
                    PlayType.Streaming,
                    intent.getStringExtra(PRODUCT_ID_KEY) ?: "",
                    intent.getStringExtra(SHOP_NAME_KEY) ?: ""
                )
            } else if (intent.getBooleanExtra(IS_MONTHLY_KEY, false)) {
                // Reached by startActivityForMonthly launches, which set both IS_MONTHLY and
                // IS_CHROMECAST_PLAYABLE to true.
                PlayerFragment.newInstanceForMonthly(
                    proxyUrl.toString(),
                    intent.getStringExtra(CONTENT_ID_KEY) ?: "",
                    intent.getBooleanExtra(IS_SAMPLE_KEY, false),
                    intent.getBooleanExtra(IS_SCHEME_LIVE_KEY, false),
                    intent.getStringExtra(PRODUCT_ID_KEY) ?: "",
                    intent.getStringExtra(TITLE_KEY) ?: "",
                    intent.getBooleanExtra(IS_ADULT_KEY, true),
                    intent.getBooleanExtra(IS_LIVE_KEY, false),
                    intent.getBooleanExtra(IS_STAGE_LIVE_KEY, false),
                    PlayType.Streaming,
                    intent.getIntExtra(PART_NUMBER_KEY, 0),
                    intent.getIntExtra(BITRATE_KEY, 0),
                    intent.getStringExtra(SHOP_NAME_KEY) ?: "",
                    intent.getStringExtra(CATEGORY_KEY) ?: "",
                    intent.getStringExtra(CHROME_CAST_THUMBNAIL_URL) ?: ""
                )
            } else {
                val contentId = intent.getStringExtra(CONTENT_ID_KEY) ?: ""
                // View history is recorded only in the official build
                if ("unofficial" == "official" && contentId.isNotEmpty()) {
                    viewModel.insertByViews(contentId, PlayType.Streaming.id)
                }

                // Reached by startActivityForPurchased launches and by any launch that sets
                // neither the Chromecast nor the monthly flag.
                PlayerFragment.newInstanceForPurchased(
                    proxyUrl.toString(),
                    intent.getStringExtra(CONTENT_ID_KEY) ?: "",
                    intent.getBooleanExtra(IS_SAMPLE_KEY, false),
                    intent.getBooleanExtra(IS_SCHEME_LIVE_KEY, false),
                    intent.getStringExtra(PRODUCT_ID_KEY) ?: "",
                    intent.getStringExtra(SHOP_NAME_KEY) ?: "",
                    intent.getIntExtra(MYLIBRARY_ID_KEY, 0),
                    intent.getStringExtra(TITLE_KEY) ?: "",
                    intent.getBooleanExtra(IS_ADULT_KEY, true),
                    intent.getBooleanExtra(IS_PAST_KEY, false),
                    intent.getBooleanExtra(IS_LIVE_KEY, false),
                    intent.getBooleanExtra(IS_STAGE_LIVE_KEY, false),
                    PlayType.Streaming,
                    intent.getIntExtra(PART_NUMBER_KEY, 0),
                    intent.getIntExtra(BITRATE_KEY, 0),
                    intent.getStringExtra(CHROME_CAST_THUMBNAIL_URL) ?: ""
                )
            }
        }

        // commit is asynchronous, so the new fragment attaches after this method returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.player_fragment, fragment as Fragment)
            .commit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only for configuration changes the activity declares it handles. It passes the
        // current position, or 0 when no player exists.
        viewModel.onConfigurationChanged(player?.currentPosition ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the pass-code request clears the releasable lock. Every result
        // still reaches super, which forwards it to fragments.
        if (requestCode == REQUEST_CODE_PASS_CODE && resultCode == Activity.RESULT_OK) {
            passCodeLibrary.setReleasablePassCodeLock(false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reuses the current player if one exists and otherwise builds a new one. A new renderers
     * factory is created on each call, but it only takes effect when a new player is built.
     */
    private fun initializePlayer() {
        val renderersFactory = CustomRenderersFactory(applicationContext, mediaCodecSelector)
        val player: SimpleExoPlayer = player ?: SimpleExoPlayer.Builder(applicationContext, renderersFactory)
            .setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()

        // Tests the field, not the local, to tell whether the local was just built. Only a new
        // player gets listeners and is handed to the view model, so each player is reported as
        // created once.
        if (this.player == null) {
            player.addAnalyticsListener(playerEventListener)
            player.addVideoListener(videoListener)
            viewModel.setPlayer(player)
            viewModel.onPlayerCreated(player)
        }

        // Runs on every call, so a reused player also restarts loading from the current proxyUrl.
        player.prepare(buildMediaSource(proxyUrl))
        // Assigned last because the null check above relies on the old value.
        this.player = player
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // A fresh factory wraps the shared OkHttp factory, so http(s) URIs load through the
        // injected client while other schemes use the default sources.
        val factory: DefaultDataSourceFactory =
            DefaultDataSourceFactory(applicationContext, bandwidthMeter, httpDataSourceFactory)
        // A plain suffix test on the whole URI string. For example, ".../clip.mp4" loads as
        // progressive media, while ".../index.m3u8" or ".../clip.mp4?t=1" takes the HLS path.
        return if (uri.toString().endsWith(".mp4")) {
            ProgressiveMediaSource.Factory(factory).createMediaSource(uri)
        } else HlsMediaSource.Factory(factory).createMediaSource(uri)
    }

    private fun releasePlayer() {
        player?.let {
            // The position is captured before release, because afterwards there is no player to
            // ask.
            val playbackPosition = player?.currentPosition ?: 0
            player?.removeAnalyticsListener(playerEventListener)
            player?.release()
            // Clearing the field lets initializePlayer build a new player. The view model drops
            // its player and track selection references before it receives the final position.
            player = null
            viewModel.setPlayer(null)
            viewModel.setTrackSelection(null)
            viewModel.onPlayerDestroyed(playbackPosition)
        }
    }

    private fun playPurchasedPart(target: PartRedirectUrl.PurchasedRedirectUrl) {
        // With no extras, the method returns without launching or finishing.
        val bundle = intent.extras ?: return
        // Starts a new instance on the redirect URL and the target part number; the other values
        // come from this launch's extras.
        startActivityForPurchased(
            this,
            target.redirectUrl,
            bundle.getString(TITLE_KEY, ""),
            bundle.getString(PRODUCT_ID_KEY, ""),
            bundle.getString(SHOP_NAME_KEY, ""),
            bundle.getInt(MYLIBRARY_ID_KEY),
            bundle.getBoolean(IS_PAST_KEY),
            bundle.getInt(BITRATE_KEY),
            bundle.getString(CONTENT_ID_KEY, ""),
            target.partNumber,
            bundle.getBoolean(IS_LIVE_KEY),
            bundle.getBoolean(IS_STAGE_LIVE_KEY),
            bundle.getBoolean(IS_ADULT_KEY),
            bundle.getString(CHROME_CAST_THUMBNAIL_URL, ""),
            bundle.getInt(TOTAL_PART_KEY),
            bundle.getString(PARENT_PRODUCT_ID_KEY, "")
        )
        // Finishing keeps this instance from remaining on the back stack beneath the new one.
        finish()
    }

    private fun playMonthlyPart(target: PartRedirectUrl.MonthlyRedirectUrl) {
        // With no extras, the method returns without launching or finishing.
        val bundle = intent.extras ?: return
        // Carries over fewer keys than the purchased path; for example, the library ID and the
        // past flag are not passed.
        startActivityForMonthly(
            this,
            target.redirectUrl,
            bundle.getString(TITLE_KEY, ""),
            bundle.getString(PRODUCT_ID_KEY, ""),
            bundle.getInt(BITRATE_KEY),
            bundle.getString(SHOP_NAME_KEY, ""),
            bundle.getString(CATEGORY_KEY, ""),
            bundle.getString(CONTENT_ID_KEY, ""),
            target.partNumber,
            bundle.getBoolean(IS_ADULT_KEY),
            bundle.getBoolean(IS_LIVE_KEY),
            bundle.getString(CHROME_CAST_THUMBNAIL_URL, ""),
            bundle.getInt(TOTAL_PART_KEY)
        )
        finish()
    }

    companion object {
        /**
         * Default part number for the player view model when PART_NUMBER is absent.
         */
        private const val INVALID_PART_NUMBER = -1
        /**
         * Request code handed to the pass-code library and matched in onActivityResult.
         */
        private const val REQUEST_CODE_PASS_CODE = 100

        /**
         * The keys are private, so the launch helpers below and the readers above are the only
         * code in this class that uses them.
         */
        private const val CONTENT_ID_KEY = "CONTENT_ID"
        private const val PRODUCT_ID_KEY = "PRODUCT_ID"
        private const val SHOP_NAME_KEY = "SHOP_NAME"
        private const val MYLIBRARY_ID_KEY = "MYLIBRARY_ID"
        private const val IS_LIVE_KEY = "IS_LIVE"
        private const val IS_ADULT_KEY = "IS_ADULT"
        private const val TITLE_KEY = "TITLE"
        private const val PART_NUMBER_KEY = "PART_NUMBER"
        private const val BITRATE_KEY = "BITRATE"
        private const val CATEGORY_KEY = "CATEGORY"
        private const val IS_MONTHLY_KEY = "IS_MONTHLY"
        private const val IS_CHROMECAST_PLAYABLE_KEY = "IS_CHROMECAST_PLAYABLE"
        private const val CHROME_CAST_THUMBNAIL_URL =
            "CHROME_CAST_THUMBNAIL_URL"
        private const val TOTAL_PART_KEY = "TOTAL_PART"
        private const val PARENT_PRODUCT_ID_KEY = "PARENT_PRODUCT_ID"
        private const val IS_PAST_KEY = "IS_PAST"
        private const val IS_SAMPLE_KEY = "IS_SAMPLE"
        private const val IS_SCHEME_LIVE_KEY = "IS_SCHEME_LIVE"
        private const val IS_STAGE_LIVE_KEY = "IS_STAGE_LIVE"

        /**
         * サンプル動画再生
         */
        @JvmStatic
        @JvmOverloads
        fun startActivityForSample(
            context: Context,
            proxyUrl: Uri,
            title: String,
            productId: String = "",
            shopName: String = ""
        ) {
            // Sets only title, product, shop, the not-Chromecast flag and the sample flag. Every
            // other extra reads back as its default, for example part number -1 in the view model.
            context.startActivity(
                Intent(context, StreamingPlayerActivity::class.java)
                    .setData(proxyUrl)
                    .putExtra(TITLE_KEY, title)
                    .putExtra(PRODUCT_ID_KEY, productId)
                    .putExtra(SHOP_NAME_KEY, shopName)
                    .putExtra(IS_CHROMECAST_PLAYABLE_KEY, false)
                    .putExtra(IS_SAMPLE_KEY, true)
            )
        }

        /**
         * 所持品 再生
         */
        @JvmStatic
        fun startActivityForPurchased(
            context: Context,
            proxyUrl: Uri,
            title: String,
            productId: String,
            shopName: String,
            mylibraryId: Int,
            isPast: Boolean,
            bitrate: Int,
            contentId: String,
            partNumber: Int,
            isLive: Boolean,
            isStageLive: Boolean,
            isAdult: Boolean,
            chromeCastThumbnailUrl: String,
            totalPart: Int,
            parentProductId: String
        ) {
            // Always marks the launch Chromecast-playable and not monthly, which sends
            // switchPlayerFragment to the purchased fragment. The title stored is already combined
            // with the part label.
            context.startActivity(
                Intent(context, StreamingPlayerActivity::class.java)
                    .setData(proxyUrl)
                    .putExtra(
                        TITLE_KEY,
                        createPlayerTitle(title, partNumber, context)
                    )
                    .putExtra(PART_NUMBER_KEY, partNumber)
                    .putExtra(CONTENT_ID_KEY, Utils.convertToContentId(productId, contentId))
                    .putExtra(IS_ADULT_KEY, isAdult)
                    .putExtra(IS_LIVE_KEY, isLive)
                    .putExtra(IS_STAGE_LIVE_KEY, isStageLive)
                    .putExtra(PRODUCT_ID_KEY, productId)
                    .putExtra(SHOP_NAME_KEY, shopName)
                    .putExtra(MYLIBRARY_ID_KEY, mylibraryId)
                    .putExtra(BITRATE_KEY, bitrate)
                    .putExtra(IS_MONTHLY_KEY, false)
                    .putExtra(IS_PAST_KEY, isPast)
                    .putExtra(IS_CHROMECAST_PLAYABLE_KEY, true)
                    .putExtra(CHROME_CAST_THUMBNAIL_URL, chromeCastThumbnailUrl)
                    .putExtra(TOTAL_PART_KEY, totalPart)
                    .putExtra(PARENT_PRODUCT_ID_KEY, parentProductId)
            )
        }

        /**
         * 定額動画 再生
         */
        @JvmStatic
        fun startActivityForMonthly(
            context: Context?,
            proxyUrl: Uri,
            title: String,
            productId: String,
            bitrate: Int,
            shopName: String,
            category: String,
            contentId: String,
            partNumber: Int,
            isAdult: Boolean,
            isLive: Boolean,
            chromeCastThumbnailUrl: String,
            totalPart: Int
        ) {
            // A null context turns the call into a silent no-op.
            context ?: return

            // Marks the launch monthly and Chromecast-playable, which selects the monthly
            // fragment.
            context.startActivity(
                Intent(context, StreamingPlayerActivity::class.java)
                    .setData(proxyUrl)
                    .putExtra(
                        TITLE_KEY,
                        createPlayerTitle(title, partNumber, context)
                    )
                    .putExtra(
                        CONTENT_ID_KEY,
                        Utils.convertToContentId(productId, contentId)
                    )
                    .putExtra(PART_NUMBER_KEY, partNumber)
                    .putExtra(IS_ADULT_KEY, isAdult)
                    .putExtra(IS_LIVE_KEY, isLive)
                    .putExtra(PRODUCT_ID_KEY, productId)
                    .putExtra(BITRATE_KEY, bitrate)
                    .putExtra(SHOP_NAME_KEY, shopName)
                    .putExtra(CATEGORY_KEY, category)
                    .putExtra(IS_MONTHLY_KEY, true)
                    .putExtra(IS_CHROMECAST_PLAYABLE_KEY, true)
                    .putExtra(CHROME_CAST_THUMBNAIL_URL, chromeCastThumbnailUrl)
                    .putExtra(TOTAL_PART_KEY, totalPart)
            )
        }

        /**
         * SchemeLive! ストリーミング再生
         */
        @JvmStatic
        fun startActivityForSchemeLive(
            context: Context,
            proxyUrl: Uri,
            title: String,
            productId: String,
            isAdult: Boolean,
            isStageLive: Boolean,
            contentId: String
        ) {
            // IS_SCHEME_LIVE makes both view models receive null for the monthly flag, and the
            // not-Chromecast flag selects the no-Chromecast fragment. The part number is fixed at
            // 0.
            context.startActivity(
                Intent(context, StreamingPlayerActivity::class.java)
                    .setData(proxyUrl)
                    .putExtra(TITLE_KEY, title)
                    .putExtra((CONTENT_ID_KEY), Utils.convertToContentId(productId, contentId))
                    .putExtra(PART_NUMBER_KEY, 0)
                    .putExtra(IS_STAGE_LIVE_KEY, isStageLive)
                    .putExtra(IS_ADULT_KEY, isAdult)
                    .putExtra(IS_LIVE_KEY, true)
                    .putExtra(IS_CHROMECAST_PLAYABLE_KEY, false)
                    .putExtra(IS_SCHEME_LIVE_KEY, true)
            )
        }

        /**
         * プレイヤータイトルを生成する
         * タイトル ex）, 第三話
         * @param title Inputタイトル
         * @param partNumber Input連番タイトル
         * @param context class Context
         * @return タイトル + 連番タイトル
         */
        private fun createPlayerTitle(title: String, partNumber: Int, context: Context): String {
            // Part 0 means no part label is added.
            if (partNumber == 0) {
                return title
            }
            val playerTitleFormat: String = context.getString(R.string.streaming_title_fmt)
            // The part number goes in as its decimal string. For example, title "Show" with part 3
            // yields "Show " followed by the formatted resource filled with "3".
            val partStringInJapanese = String.format(playerTitleFormat, partNumber.toString())
            return "$title $partStringInJapanese"
        }
    }
}
