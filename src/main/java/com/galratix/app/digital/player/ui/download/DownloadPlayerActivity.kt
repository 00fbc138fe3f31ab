/*
 * Plays a downloaded video only after the DRM library's facade has checked its rights, linking the
 * facade, a DownloadPlayerViewModel that turns the library's callbacks into LiveData events, and a
 * PlayerViewModel and PlayerFragment that drive and show an ExoPlayer. Each onStart asks the
 * facade to open the file, and the sink passes its answers to the download view model. That view
 * model's events start rights acquisition, close the screen, or hand over a local URI that
 * prepares the player and, if the container is empty, adds the fragment. Each onStop releases the
 * player and closes the facade, so the cycle runs again on every return. The player view model is
 * created lazily from proxyUrl as it stands at first access, so nothing may read it before that
 * URL exists.
 */
package com.galratix.app.digital.player.ui.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService
import com.galratix.app.digital.api.client.UserAgentGenerator
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.Utils
import com.galratix.app.digital.player.databinding.ActivityDownloadPlayerBinding
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.ui.PlayerFragment
import com.galratix.app.digital.player.ui.PlayerSettingViewModel
import com.galratix.app.digital.player.ui.PlayerSettingViewModelFactory
import com.galratix.app.digital.player.ui.PlayerViewModel
import com.galratix.app.digital.player.ui.PlayerViewModelFactory
import com.galratix.app.digital.player.ui.streaming.CustomRenderersFactory
import com.galratix.app.digital.player.ui.streaming.FilteringMediaCodecSelector
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import dagger.android.AndroidInjection
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction
import javax.inject.Inject

/**
 * Plays a downloaded file. The DRM library checks the file's rights (acquiring them through
 * [AcquireRightsL8Activity] when there are none) and serves the decrypted content on a local URL,
 * which the ExoPlayer of this activity plays in a [PlayerFragment].
 */
class DownloadPlayerActivity : AppCompatActivity() {
    /**
     * Set by AndroidInjection in onCreate, which runs before super.onCreate, so the injected
     * fields are ready before any restored fragment attaches.
     */
    @Inject
    internal lateinit var passCodeLibrary: PassCodeLibraryWrapper

    @Inject
    internal lateinit var sendScreenNameHostService: SendScreenNameHostService

    @Inject
    internal lateinit var userAgentGenerator: UserAgentGenerator

    @Inject
    internal lateinit var playerViewModelFactoryProvider: PlayerViewModelFactory.Provider

    @Inject
    internal lateinit var settingViewModelFactoryProvider: PlayerSettingViewModelFactory.Provider

    /**
     * Builds the download view model factory for the file URI from the intent.
     */
    @Inject
    internal lateinit var downloadPlayerViewModelFactoryProvider: DownloadPlayerViewModelFactory.Provider

    private lateinit var binding: ActivityDownloadPlayerBinding
    /**
     * Created in onCreate, closed on each stop and dropped on destroy; every call goes through ?.
     * so a null facade is skipped.
     */
    private var facade: WsdVideoInteraction.Facade? = null
    /**
     * Null before the first URI arrives and after each releasePlayer; initializePlayer reuses it
     * when set.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Turns true on the first observePlayerViewModel call and is never reset;
     * onConfigurationChanged uses it to tell whether viewModel already exists.
     */
    private var isPlayerViewModelObserved = false

    /**
     * Throws if the activity was started without intent data; startActivity always sets it.
     */
    private val videoFileUri: Uri
        get() = intent?.data ?: throw IllegalStateException("video file uri is null")

    /**
     * Keyed by the file URI; every DRM callback reaches it through sink, and it drives the screen
     * through its LiveData.
     */
    private val downloadPlayerViewModel: DownloadPlayerViewModel by viewModels {
        downloadPlayerViewModelFactoryProvider.provide(videoFileUri)
    }

    /**
     * One selector serves every player this activity builds, so a decoder added to its blacklist
     * stays excluded after the player is rebuilt.
     */
    private val mediaCodecSelector = FilteringMediaCodecSelector { error ->
        viewModel.onMediaCodecNotFound(error)
    }

    /** Made once the rights are checked, with the local URL that the DRM library serves. */
    private val viewModel: PlayerViewModel by viewModels {
        // The extras are required and so is the title, which throws when missing. Content and
        // product ids default to empty, and the adult flag becomes null when its extra was never
        // put.
        intent.extras!!.run {
            playerViewModelFactoryProvider.provide(
                this@DownloadPlayerActivity,
                downloadPlayerViewModel.proxyUrl.toString(),
                getString(TITLE_KEY) ?: throw IllegalStateException("title is null"),
                getString(CONTENT_ID_KEY) ?: "",
                getString(PRODUCT_ID_KEY) ?: "",
                getInt(PART_NUMBER_KEY),
                getInt(BITRATE_KEY),
                if (containsKey(IS_ADULT_KEY)) getBoolean(IS_ADULT_KEY) else null,
                PlayType.Download,
                false,
                false,
                false,
                0,
                null,
                getString(SHOP_NAME_KEY),
                null,
                false
            )
        }
    }

    private val settingViewModel: PlayerSettingViewModel by viewModels {
        intent.extras!!.run {
            settingViewModelFactoryProvider.provide(
                getString(PRODUCT_ID_KEY) ?: "",
                getString(SHOP_NAME_KEY),
                false,
                false,
                PlayType.Download,
                false
            )
        }
    }

    /**
     * Added when a player is built and removed before it is released, so a released player reports
     * nothing to viewModel.
     */
    private val playerEventListener = object : AnalyticsListener {
        override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
            viewModel.onPlayerStateChanged(playWhenReady, playbackState)
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
            viewModel.onPlayerError(error)
        }

        override fun onDecoderInitialized(
            eventTime: AnalyticsListener.EventTime,
            trackType: Int,
            decoderName: String,
            initializationDurationMs: Long
        ) {
            viewModel.onDecoderInitialized(trackType, decoderName)
        }
    }

    /**
     * The activity never acts on these callbacks directly, only through the download view model's
     * LiveData observed in onCreate.
     */
    private val sink = object : WsdVideoInteraction.Sink {
        override fun onRightsChecked(packageUri: Uri) = downloadPlayerViewModel.onRightsChecked(packageUri)

        override fun onError(e: Exception) = downloadPlayerViewModel.onRightsError(e)

        override fun onAcquireRights(startParam: WsdAcquireRightsInteraction.StartParam) =
            downloadPlayerViewModel.onAcquireRights(startParam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_player)
        // FLAG_SECURE keeps the decrypted video out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Rights that are still invalid once acquired (expired, plays used up) leave nothing to play:
        // the error shows and the screen closes.
        downloadPlayerViewModel.errorLiveData.observe(this) { finish(); false }
        // The emitted start parameter fills the intent for AcquireRightsL8Activity; its result
        // returns under REQUEST_CODE_ACQUIRE_RIGHTS and is passed to the facade in
        // onActivityResult.
        downloadPlayerViewModel.openAcquireRightsActivity.observe(this) {
            startActivityForResult(
                it.putExtra(Intent(applicationContext, AcquireRightsL8Activity::class.java)),
                REQUEST_CODE_ACQUIRE_RIGHTS
            )
        }
        // A null value is ignored. The player is prepared again on each emission, but a fragment
        // is added only when the container is empty, so one that was restored or kept from an
        // earlier start stays in place.
        downloadPlayerViewModel.switchPlayerFragmentLiveData.observe(this) { uri ->
            uri ?: return@observe
            initializePlayer(uri)
            if (supportFragmentManager.findFragmentById(R.id.player_fragment_container_view) == null) {
                switchPlayerFragment(uri)
            }
        }
        // Restores the library state saved in onSaveInstanceState; on a first launch the bundle is
        // null.
        facade = WsdVideoInteraction.newFacade(this, sink).also { it.restoreInstanceState(savedInstanceState) }
    }

    override fun onStart() {
        super.onStart()
        // The pass-code result returns under REQUEST_CODE_PASS_CODE.
        passCodeLibrary.onActivityStart(this, REQUEST_CODE_PASS_CODE)
        // The library checks the rights and serves the file again each time the screen shows.
        facade?.openAsync(videoFileUri, WsdVideoInteraction.OpenParams.standard.renew_allowNonDrmInput(true))
    }

    override fun onResume() {
        super.onResume()
        sendScreenNameHostService.execute(this, getString(R.string.screen_name_player), DownloadPlayerActivity::class.java.simpleName)
        // The screen stays on only while the activity is resumed; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Reports the position before onStop releases the player; if there is no player yet,
        // nothing is reported.
        player?.let { viewModel.onLifeCyclePause(it.currentPosition) }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // The player is released before the facade that serves its local URL is closed, and only
        // then is the view model told that DRM authentication has ended; onStart opens everything
        // again.
        releasePlayer()
        facade?.closeSilently()
        downloadPlayerViewModel.onFinishDrmAuth()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        facade?.saveInstanceState(outState)
    }

    override fun onDestroy() {
        // onStop only closes the facade and keeps the object for the next onStart; here it is
        // dropped for good.
        facade?.closeSilently()
        facade = null
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPlayerViewModelObserved) {
            // The check keeps a rotation that comes before the local URL exists from creating
            // viewModel without a proxy URL; with no player the position is 0.
            viewModel.onConfigurationChanged(player?.currentPosition ?: 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PASS_CODE -> if (resultCode == Activity.RESULT_OK) {
                passCodeLibrary.setReleasablePassCodeLock(false)
            }
            // Without rights there is nothing to play: the screen closes. The facade answers false
            // only when the user escapes, so a refused or failed acquisition is read from the code.
            REQUEST_CODE_ACQUIRE_RIGHTS -> if (facade?.onAcquireRightsResult(resultCode, data) != true ||
                WsdAcquireRightsInteraction.ResultCode.from(resultCode) != WsdAcquireRightsInteraction.ResultCode.ACQUIRED
            ) {
                finish()
            }
        }
    }

    /** The player's view model exists once the rights are checked and the local URL is known. */
    private fun observePlayerViewModel() {
        // initializePlayer calls this every time; the flag registers the observers once, since a
        // second registration would handle each event twice.
        if (isPlayerViewModelObserved) {
            return
        }
        isPlayerViewModelObserved = true
        // A String payload names a decoder: it is blacklisted before the player is torn down and
        // rebuilt on the current proxy URL, so the new renderers skip it. Without a proxy URL
        // nothing is reset.
        viewModel.resetPlayerLiveData.observe(this) {
            if (it is String) {
                mediaCodecSelector.addToBlackList(it)
            }
            val uri = downloadPlayerViewModel.proxyUrl ?: return@observe
            releasePlayer()
            initializePlayer(uri)
        }
        // Swaps in a new fragment on the same proxy URL and keeps the player.
        viewModel.recreatePlayerViewLiveData.observe(this) {
            downloadPlayerViewModel.proxyUrl?.let { switchPlayerFragment(it) }
        }
    }

    private fun initializePlayer(uri: Uri) {
        // Reading the delegate creates settingViewModel before any player exists.
        requireNotNull(settingViewModel)
        observePlayerViewModel()
        // An existing player is only prepared again. A new one gets the listener and is handed to
        // viewModel once, when it is created. For example, after onStop has released the player,
        // the next URI builds a fresh one.
        val player = player ?: SimpleExoPlayer.Builder(applicationContext, CustomRenderersFactory(applicationContext, mediaCodecSelector))
            .build().also {
                it.addAnalyticsListener(playerEventListener)
                viewModel.setPlayer(it)
                viewModel.onPlayerCreated(it)
            }
        // Each call builds a new progressive source that requests the local URI with the generated
        // user agent.
        val dataSourceFactory = DefaultDataSourceFactory(applicationContext, userAgentGenerator.generate())
        player.prepare(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri))
        this.player = player
    }

    private fun releasePlayer() {
        val player = player ?: return
        // The position is read before release and passed to onPlayerDestroyed after viewModel
        // drops its player and track-selection references.
        val position = player.currentPosition
        player.removeAnalyticsListener(playerEventListener)
        player.release()
        this.player = null
        viewModel.setPlayer(null)
        viewModel.setTrackSelection(null)
        viewModel.onPlayerDestroyed(position)
    }

    private fun switchPlayerFragment(uri: Uri) {
        // Without extras no fragment is shown. A missing adult flag reads as true here, while
        // viewModel gets null for it.
        val extras = intent.extras ?: return
        val fragment = PlayerFragment.newInstanceForNoChromecast(
            uri.toString(),
            extras.getString(CONTENT_ID_KEY) ?: "",
            false,
            false,
            extras.getString(TITLE_KEY) ?: "",
            extras.getInt(PART_NUMBER_KEY),
            extras.getInt(BITRATE_KEY),
            extras.getBoolean(IS_ADULT_KEY, true),
            false,
            false,
            PlayType.Download,
            extras.getString(PRODUCT_ID_KEY) ?: "",
            extras.getString(SHOP_NAME_KEY) ?: ""
        )
        // commitAllowingStateLoss lets the swap happen even after state was saved, but the change
        // can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.player_fragment_container_view, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE_PASS_CODE = 100
        private const val REQUEST_CODE_ACQUIRE_RIGHTS = 321001

        /**
         * Keys of the extras that startActivity writes and that the view model factories and
         * switchPlayerFragment read back.
         */
        private const val TITLE_KEY = "TITLE"
        private const val PRODUCT_ID_KEY = "PRODUCT_ID"
        private const val CONTENT_ID_KEY = "CONTENT_ID"
        private const val BITRATE_KEY = "BITRATE"
        private const val PART_NUMBER_KEY = "PART_NUMBER"
        private const val SHOP_NAME_KEY = "SHOP_NAME"
        private const val IS_ADULT_KEY = "IS_ADULT"

        /**
         * 購入済みのダウンロードファイル 再生. A null adult flag (no shop known) leaves the sales
         * mode unknown.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            videoFileUri: Uri,
            title: String,
            productId: String,
            bitrate: Int,
            partNumber: Int,
            shopName: String?,
            isAdult: Boolean?,
            contentId: String
        ) {
            // The content id passed on is Utils.convertToContentId of the product and content ids,
            // not contentId itself.
            val intent = Intent(context, DownloadPlayerActivity::class.java)
                .setData(videoFileUri)
                .putExtra(TITLE_KEY, title)
                .putExtra(PRODUCT_ID_KEY, productId)
                .putExtra(CONTENT_ID_KEY, Utils.convertToContentId(productId, contentId))
                .putExtra(BITRATE_KEY, bitrate)
                .putExtra(PART_NUMBER_KEY, partNumber)
                .putExtra(SHOP_NAME_KEY, shopName)
            // The flag is put only when it is known, so the containsKey check in viewModel can
            // tell false from absent.
            isAdult?.let { intent.putExtra(IS_ADULT_KEY, it) }
            context.startActivity(intent)
        }
    }
}
