/*
 * Keeps the state of one playback across the players that the activity builds and rebuilds. The
 * activity hands in its SimpleExoPlayer and track selection through setPlayer, setTrackSelection
 * and onPlayerCreated, and forwards player callbacks to the on… methods. In return it observes
 * LiveData that asks it to pause, re-prepare, rebuild the player or the view, play another part,
 * or show an error. The resume position lives in the SavedStateHandle under one key and is also
 * stored through a use case on pause and destroy, with each store chained behind the previous one.
 * Player events feed the shared PlayerLogManager and StopWatch, and streaming playback is
 * registered with SimultaneousWatch from resume until pause.
 */
package com.galratix.app.digital.player.ui

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.error.NetworkOfflineException
import com.galratix.app.digital.error.PlayerResetFailedException
import com.galratix.app.digital.error.StreamingOnMobileNetworkException
import com.galratix.app.digital.player.Utils
import com.galratix.app.digital.player.domain.MonthlyProductParams
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.PlayerConverter
import com.galratix.app.digital.player.domain.PurchasedProductParams
import com.galratix.app.digital.player.domain.SimultaneousWatch
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.error.CodecNotFoundException
import com.galratix.app.digital.player.part.PartListItem
import com.galratix.app.digital.player.part.PartRedirectUrl
import com.galratix.app.digital.player.playspeed.PlayerSpeedPreference
import com.galratix.app.digital.player.ui.streaming.NetworkStatus
import com.galratix.app.digital.player.usecase.FetchSeekThumbnailUseCase
import com.galratix.app.digital.player.usecase.GetProxyUrlUseCase
import com.galratix.app.digital.player.usecase.LoadPartThumbnailUseCase
import com.galratix.app.digital.player.usecase.SavePartDurationUseCase
import com.galratix.app.digital.player.usecase.SavePlaybackPositionUseCase
import com.galratix.app.digital.result.SingleLiveEvent
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.playerlog.PlayerLog
import com.galratix.app.playerlog.PlayerLogManager
import com.galratix.app.playerlog.StopWatch
import com.galratix.app.util2.NetworkUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The short skip is 10,000 ms, ten seconds, either way.
 */
private const val SHORT_MILLIS_SEC: Long = 10_000
/**
 * The long skip is 1 * 60 * 1_000 = 60,000 ms, one minute, either way.
 */
private const val LONG_MILLIS_SEC: Long = 1 * 60 * 1_000

/**
 * One playback of a stream or a downloaded file: the player the activity owns, its resume
 * position, the quality, speed and skip controls, seek and part thumbnails, the part list, the
 * simultaneous-watch check and the player log.
 */
@Suppress("LongParameterList")
class PlayerViewModel(
    val proxyUrl: String,
    val title: String,
    val contentId: String,
    val productId: String,
    val partNumber: Int,
    val playType: PlayType,
    val isLive: Boolean,
    val isMonthly: Boolean?,
    val isSample: Boolean,
    val isAdult: Boolean?,
    val totalPart: Int,
    val parentProductId: String?,
    val shopName: String?,
    val category: String?,
    val bitrate: Int,
    private val application: Application,
    private val userSecretsHostService: UserSecretsHostService,
    val errorLiveData: ErrorLiveData,
    private val handle: SavedStateHandle,
    private val playerLogManager: PlayerLogManager,
    private val savePlaybackPositionUseCase: SavePlaybackPositionUseCase,
    private val getIsStreamingWithWiFiOnlyHostService: GetIsStreamingWithWiFiOnlyHostService,
    private val mediaRouterIsDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService,
    internal val fetchSeekThumbnailUseCase: FetchSeekThumbnailUseCase,
    private val sendEventHostService: SendEventHostService,
    private val playerRepository: PlayerRepository,
    private val simultaneousWatch: SimultaneousWatch,
    val isPast: Boolean,
    private val savePartDurationUseCase: SavePartDurationUseCase,
    internal val loadPartThumbnailUseCase: LoadPartThumbnailUseCase,
    private val getProxyUrlUseCase: GetProxyUrlUseCase
) : ViewModel() {

    /** Time spent playing, which the player log reports. */
    val stopWatch = StopWatch()

    /**
     * The current player as given by setPlayer, or null when none has been given or null was
     * passed.
     */
    private var _player: SimpleExoPlayer? = null
    internal val player: SimpleExoPlayer? get() = _player

    /**
     * Replaced each time the player is rebuilt; setTrackSelection then applies the last chosen
     * quality to the new one.
     */
    private var trackSelection: ConstantOrAdaptiveTrackSelection? = null
    /**
     * Stored even while no track selection exists, so the choice survives into the next player;
     * null means no quality has been picked yet.
     */
    private var selectedQualityId: Int? = null
    /**
     * Used by onPlayerError as the decoder to leave out when a decoder error carries no codec
     * info.
     */
    private var videoDecoderName: String? = null
    private var videoBitrate: Int? = null
    /**
     * Counts source errors since the player last reached STATE_READY, which resets it, so the
     * limit applies to consecutive failures, not to all of them.
     */
    private var sourceRetryCount = 0
    /**
     * Set at STATE_ENDED and cleared at STATE_READY; while set, savePlaybackPosition stores 0
     * instead of the given position.
     */
    private var isEnded = false
    /**
     * Makes savePartDuration store the length once per player; onPlayerCreated clears it for each
     * new player.
     */
    private var isPartDurationSaved = false
    /**
     * startMonitoring does nothing while this job is still active.
     */
    private var monitoringJob: Job? = null
    /**
     * The newest position save; the next save joins it before writing.
     */
    private var lastSave: Job? = null

    /**
     * Sent to the player log and SimultaneousWatch, and used to read the sid out of the stream
     * URL.
     */
    private val contentType: PlayerLog.ContentType
        get() = if (isLive) PlayerLog.ContentType.LIVE else PlayerLog.ContentType.VOD

    private val _playerLiveData = MutableLiveData<SimpleExoPlayer?>()
    val playerLiveData: LiveData<SimpleExoPlayer?> = _playerLiveData

    private val _isBufferingLiveData = MutableLiveData(false)
    val isBufferingLiveData: LiveData<Boolean> = _isBufferingLiveData

    private val _resetPlayerInternalLiveData = SingleLiveEvent<Unit>()
    /** Prepares the same source again, keeping the position (a failed load is retried). */
    val resetPlayerInternalLiveData: LiveData<Unit> = _resetPlayerInternalLiveData

    private val _resetPlayerLiveData = SingleLiveEvent<Any>()
    /** A String names a decoder to leave out ("" leaves out the hardware ones); Unit rebuilds. */
    val resetPlayerLiveData: LiveData<Any> = _resetPlayerLiveData

    /**
     * Fires on every configuration change.
     */
    private val _recreatePlayerViewLiveData = SingleLiveEvent<Unit>()
    val recreatePlayerViewLiveData: LiveData<Unit> = _recreatePlayerViewLiveData

    /**
     * Carries the stream URL of another part picked in the part list.
     */
    private val _playPartLiveData = SingleLiveEvent<PartRedirectUrl>()
    val playPartLiveData: LiveData<PartRedirectUrl> = _playPartLiveData

    internal val _simultaneousWatchVisibilityLiveData = MutableLiveData(false)
    val simultaneousWatchVisibilityLiveData: LiveData<Boolean> = _simultaneousWatchVisibilityLiveData

    internal val _pauseVideoLiveData = SingleLiveEvent<Unit>()
    val pauseVideoLiveData: LiveData<Unit> = _pauseVideoLiveData

    internal val _showNavigationBarLiveData = MutableLiveData<Boolean>()
    val showNavigationBarLiveData: LiveData<Boolean> = _showNavigationBarLiveData

    /**
     * Working list behind the part list; the LiveData below receives copies made with toList, so
     * later edits here do not alter a value already published.
     */
    internal val partListItems: MutableList<PartListItem> = mutableListOf()
    internal val _partListItemsLiveData = MutableLiveData<List<PartListItem>>(emptyList())
    internal val partListItemsLiveData: LiveData<List<PartListItem>> = _partListItemsLiveData

    /**
     * Set to null when loading a thumbnail for the scrub position fails.
     */
    internal val _seekThumbnailLiveData = MutableLiveData<Bitmap?>()
    val seekThumbnailLiveData: LiveData<Bitmap?> = _seekThumbnailLiveData

    init {
        // Parts are numbered from 1; a title of one part has no part list.
        if (totalPart > 1) {
            (1..totalPart).mapTo(partListItems) {
                // Example: totalPart = 3 gives three items numbered 1, 2 and 3, each also holding
                // the current partNumber and marked NOT_LOADED.
                PartListItem(it, partNumber, -1L, 0L, null, PartListItem.ThumbnailState.NOT_LOADED)
            }
            _partListItemsLiveData.value = partListItems.toList()
        }
    }

    /**
     * Publishing every new or cleared player lets observers attach to or drop it.
     */
    fun setPlayer(player: SimpleExoPlayer?) {
        _player = player
        _playerLiveData.value = player
    }

    fun setTrackSelection(trackSelection: ConstantOrAdaptiveTrackSelection?) {
        this.trackSelection = trackSelection
        // A rebuilt player gets the quality chosen before.
        selectedQualityId?.let { onSelectQuality(it) }
    }

    fun onPlayerCreated(player: SimpleExoPlayer) {
        // A new player may bring a duration that still needs storing.
        isPartDurationSaved = false
        playerLogManager.player = LogPlayer(player, this)
        playerLogManager.contentId = contentId
        playerLogManager.streamUrl = proxyUrl
        playerLogManager.contentType = contentType
        playerLogManager.sid = PlayerConverter.getSidFromPlayingUrl(proxyUrl, contentType)
        playerLogManager.part = partNumber
        playerLogManager.playerCreatedAt = System.currentTimeMillis()
        playerLogManager.openId = userSecretsHostService.fetchUserSecrets().userId
        playerLogManager.transType =
            if (playType == PlayType.Streaming) PlayerLog.TransType.STREAMING else PlayerLog.TransType.DOWNLOAD
        // Only an explicit false gives GENERAL; a null isAdult is logged as ADULT.
        playerLogManager.siteType = if (isAdult == false) PlayerLog.SiteType.GENERAL else PlayerLog.SiteType.ADULT
        // Each new player starts out logged as automatic quality; onSelectQuality changes the mode
        // once a quality is applied.
        playerLogManager.bitrateMode = PlayerLog.BitrateMode.ABR
        playerLogManager.sendPlayerStartedEvent()

        // Live streams always play at normal speed.
        if (!isLive) {
            player.setPlaybackParameters(PlaybackParameters(PlayerSpeedPreference.getPlayerSpeed(application)))
        }
        // Dispatched, never run at once: both activities prepare the player right after this
        // returns, and preparing puts it back to the start, so a seek made before that is lost.
        viewModelScope.launch(Dispatchers.Main) {
            // If reading the position fails, playback starts from 0 instead of failing.
            val position = try {
                fetchResumePosition()
            } catch (t: Throwable) {
                Timber.e(t)
                0L
            }
            if (position > 0) {
                player.seekTo(position)
            }
            // With a cast device connected the title is handed over to it instead.
            player.playWhenReady = !mediaRouterIsDeviceConnectedHostService.execute()
        }
        // The same conditions as in onScrubMove, so thumbnails are prepared only for titles that
        // can show them.
        if (!isLive && !isSample && contentId.isNotEmpty()) {
            viewModelScope.launch { SeekThumbnailPreparer(errorLiveData, this@PlayerViewModel).run(this) }
        }
    }

    /**
     * Stores the position, stops the clock and sends ENDED_PLAYER, then clears the log's player.
     */
    fun onPlayerDestroyed(position: Long) {
        savePlaybackPosition(position)
        stopWatch.stop()
        playerLogManager.sendSimpleEvent(PlayerLog.EventName.ENDED_PLAYER)
        playerLogManager.player = null
    }

    /**
     * The saved position of this part: the one kept across a recreation first, else the stored
     * one. Live and sample playback always start at the beginning.
     */
    internal suspend fun fetchResumePosition(): Long {
        // A position placed in the handle, for example by onConfigurationChanged on rotation, is
        // read first and so wins even for live and sample playback.
        handle.get<Long>(KEY_POSITION)?.let { return it }
        if (isLive || isSample) {
            return 0L
        }
        return playerRepository.fetchResumePosition(contentId, productId, bitrate, partNumber, playType)
    }

    /** A part played to its end starts again from the beginning next time. */
    private fun savePlaybackPosition(position: Long) {
        if (isLive || isSample) {
            return
        }
        // Example: a part ended at 3,600,000 ms is stored as 0, so it starts from the beginning
        // next time.
        val pos = if (isEnded) 0L else position
        // Kept in the handle as well, so a recreated player resumes here without waiting on the
        // repository.
        handle.set(KEY_POSITION, pos)
        // Not in viewModelScope: the save must outlast the screen that is closing. Each save waits
        // for the one before (pause, then stop), or the older position can land last.
        val previous = lastSave
        lastSave = MainScope().launch {
            previous?.join()
            try {
                savePlaybackPositionUseCase.execute(
                    pos, contentId, productId, bitrate, partNumber, playType, title, isMonthly == true
                )
            } catch (t: Throwable) {
                // A failed save is only logged; the position still stays in the handle.
                Timber.e(t)
            }
        }
    }

    /**
     * Pairs with onLifeCyclePause, which ends the check that starts here.
     */
    fun onPrepareResume() {
        startMonitoring()
    }

    fun onLifeCyclePause(position: Long) {
        savePlaybackPosition(position)
        stopWatch.stop()
        finishMonitoring()
    }

    /**
     * The position goes only into the handle here; the rebuilt player reads it back through
     * fetchResumePosition.
     */
    fun onConfigurationChanged(position: Long) {
        handle.set(KEY_POSITION, position)
        // On devices where Utils asks for it, the player itself is rebuilt as well as the view.
        if (Utils.isNeedToResetPlayerWhenRotate()) {
            _resetPlayerLiveData.value = Unit
        }
        // The fragment is made again so that the layout of the new orientation is inflated.
        _recreatePlayerViewLiveData.value = Unit
    }

    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Turns each ExoPlayer state into the buffering flag, the stopwatch state and a log event;
        // the stopwatch runs only while the player is ready and set to play.
        _isBufferingLiveData.value = playbackState == Player.STATE_BUFFERING
        when (playbackState) {
            Player.STATE_READY -> {
                isEnded = false
                // Reaching ready restores the full budget of source retries.
                sourceRetryCount = 0
                // The duration is known once the player is ready.
                savePartDuration()
                if (playWhenReady) {
                    stopWatch.start()
                    playerLogManager.sendSimpleEvent(PlayerLog.EventName.PLAYING)
                } else {
                    stopWatch.stop()
                    playerLogManager.sendSimpleEvent(PlayerLog.EventName.PAUSE)
                }
            }
            Player.STATE_BUFFERING -> {
                stopWatch.stop()
                if (playWhenReady) {
                    // A stall is reported only when playback was meant to run, not while paused.
                    playerLogManager.sendSimpleEvent(PlayerLog.EventName.BUFFER_STALLED)
                }
            }
            Player.STATE_ENDED -> {
                isEnded = true
                stopWatch.stop()
                playerLogManager.sendSimpleEvent(PlayerLog.EventName.ENDED)
            }
            else -> stopWatch.stop()
        }
    }

    private fun savePartDuration() {
        val duration = player?.duration ?: C.TIME_UNSET
        // Skips live playback, an unknown duration (C.TIME_UNSET) and a player whose duration is
        // already stored. The flag is set before the launch, so a failed store is not tried again
        // for this player.
        if (isPartDurationSaved || isLive || duration == C.TIME_UNSET) {
            return
        }
        isPartDurationSaved = true
        viewModelScope.launch {
            try {
                savePartDurationUseCase.execute(duration, contentId, productId, bitrate, partNumber, playType)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    fun onPlayerError(error: ExoPlaybackException) {
        // Picks one recovery per error: a failed decoder start rebuilds the player without that
        // decoder, a source error with retries left prepares again, a source error while offline
        // shows the offline error, and anything else goes to errorLiveData as it is.
        playerLogManager.sendErrorEvent(error.message)
        // Only renderer errors can carry a DecoderInitializationException.
        val decoderError = if (error.type == ExoPlaybackException.TYPE_RENDERER) {
            error.rendererException as? MediaCodecRenderer.DecoderInitializationException
        } else {
            null
        }
        when {
            // The decoder that failed is left out and the player is built again.
            decoderError != null ->
                _resetPlayerLiveData.value = decoderError.codecInfo?.name ?: videoDecoderName ?: ""
            // Example: with MAX_SOURCE_RETRY = 3, the first three source errors since the last
            // ready state each prepare again, and the fourth falls through to the offline check or
            // the plain error.
            error.type == ExoPlaybackException.TYPE_SOURCE && sourceRetryCount < MAX_SOURCE_RETRY -> {
                sourceRetryCount++
                _resetPlayerInternalLiveData.value = Unit
            }
            error.type == ExoPlaybackException.TYPE_SOURCE && !isOnline() ->
                errorLiveData.value = NetworkOfflineException
            else -> errorLiveData.value = error
        }
    }

    /** No decoder is left for the video: the hardware ones are dropped once, then it fails. */
    fun onMediaCodecNotFound(error: CodecNotFoundException) {
        playerLogManager.sendErrorEvent(error.message)
        if (!isHwDecoderDropped) {
            isHwDecoderDropped = true
            _resetPlayerLiveData.value = ""
        } else {
            errorLiveData.value = PlayerResetFailedException(error.message)
        }
    }

    /**
     * Set by the first codec-not-found; it lasts for the whole view model, not per player, so the
     * second such error ends playback with PlayerResetFailedException.
     */
    private var isHwDecoderDropped = false

    fun onDecoderInitialized(trackType: Int, decoderName: String?) {
        // Only video decoders count; the name is kept for onPlayerError and classified for the
        // log.
        if (trackType != C.TRACK_TYPE_VIDEO) {
            return
        }
        videoDecoderName = decoderName
        playerLogManager.decoderType = if (decoderName.isSoftwareDecoder()) {
            PlayerLog.DecoderType.SOFTWARE
        } else {
            PlayerLog.DecoderType.HARDWARE
        }
    }

    fun onDroppedVideoFrames(droppedFrames: Int, decodedFrames: Int) {
        playerLogManager.sendDroppedFramesEvent(droppedFrames, decodedFrames)
    }

    fun onLoadError(error: IOException?) {
        playerLogManager.sendWarningEvent(error?.message)
    }

    fun onMediaSourceDownstreamFormatChanged(
        trackSelections: TrackSelectionArray?,
        mediaLoadData: MediaLoadData
    ) {
        // A load that carries no format has nothing to report.
        val format = mediaLoadData.trackFormat ?: return
        // Audio and text loads are ignored, and a change is sent only when the bitrate differs
        // from the last one reported.
        if (mediaLoadData.trackType != C.TRACK_TYPE_VIDEO && mediaLoadData.trackType != C.TRACK_TYPE_DEFAULT) {
            return
        }
        if (format.bitrate != videoBitrate) {
            videoBitrate = format.bitrate
            playerLogManager.sendBitrateChangeEvent(format.bitrate)
        }
    }

    fun onVideoSizeChanged(height: Int) {
        // Example: a height of 1080 is logged as "1080p".
        playerLogManager.resolution = "${height}p"
    }

    fun onNetworkBandwidthSample(bitrateEstimate: Long) {
        // Divides bits per second by 1000 and drops the remainder: 2,499,999 becomes 2499.
        playerLogManager.networkSpeed = (bitrateEstimate / 1000).toInt()
    }

    fun onSeekStarted() {
        playerLogManager.sendSimpleEvent(PlayerLog.EventName.SEEKING)
    }

    fun onSeekProcessed() {
        playerLogManager.sendSimpleEvent(PlayerLog.EventName.SEEKED)
    }

    /** -1 is the automatic quality; any other id is the index of a track held constant. */
    fun onSelectQuality(id: Int) {
        // Stored before the null check, so setTrackSelection applies a quality picked before any
        // track selection exists.
        selectedQualityId = id
        val selection = trackSelection ?: return
        if (id < 0) {
            selection.setAbrMode()
            playerLogManager.bitrateMode = PlayerLog.BitrateMode.ABR
        } else if (selection.setCbrMode(id)) {
            playerLogManager.bitrateMode = PlayerLog.BitrateMode.CBR
        }
    }

    fun onPlayerSpeedChange(playerSpeed: Float) {
        player?.setPlaybackParameters(PlaybackParameters(playerSpeed))
        // Stored as the preference, so the next non-live player starts at this speed through
        // onPlayerCreated.
        PlayerSpeedPreference.setPlayerSpeed(application, playerSpeed)
        playerLogManager.sendPlayerSpeedChangeEvent(playerSpeed)
    }

    fun onClickShortForward() = seekBy(SHORT_MILLIS_SEC)

    fun onClickShortBackward() = seekBy(-SHORT_MILLIS_SEC)

    fun onClickLongForward() = seekBy(LONG_MILLIS_SEC)

    fun onClickLongBackward() = seekBy(-LONG_MILLIS_SEC)

    /** Skips within the part: never before its start nor past its end. */
    private fun seekBy(offset: Long) {
        val player = player ?: return
        val duration = player.duration
        var position = player.currentPosition + offset
        // Example: at 5,000 ms in a 12,000 ms part, a long forward reaches 65,000 and is cut to
        // 12,000, and a long backward reaches -55,000 and is raised to 0. With an unknown duration
        // only the lower bound applies.
        if (duration != C.TIME_UNSET && position > duration) {
            position = duration
        }
        player.seekTo(maxOf(0L, position))
    }

    /** Streaming stops on a mobile network when the member allows it on Wi-Fi only. */
    fun onNetworkStatusChanged(status: NetworkStatus) {
        // Downloaded files keep playing; the Wi-Fi-only setting is read again at each network
        // change.
        if (playType == PlayType.Streaming && status == NetworkStatus.MOBILE &&
            getIsStreamingWithWiFiOnlyHostService.get()
        ) {
            _pauseVideoLiveData.value = Unit
            errorLiveData.value = StreamingOnMobileNetworkException
        }
    }

    fun onScrubMove(position: Long) {
        // Each move starts its own load, and any failure clears the thumbnail.
        if (isLive || isSample || contentId.isEmpty()) {
            return
        }
        viewModelScope.launch {
            try {
                SeekThumbnailLoader(this@PlayerViewModel, position.toInt()).run()
            } catch (t: Throwable) {
                _seekThumbnailLiveData.value = null
            }
        }
    }

    internal fun onPartThumbnailLoadStart(item: PartListItem) {
        // Failures are only logged.
        viewModelScope.launch {
            try {
                PartThumbnailLoader(item, this@PlayerViewModel).run()
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /** Another part is played from its own stream URL; the current one only unlocks the list. */
    internal fun onPartListItemClick(item: PartListItem, unlockClick: () -> Unit) {
        if (item.partNumber == partNumber) {
            unlockClick()
            return
        }
        viewModelScope.launch {
            try {
                // Monthly titles and purchases use different use case methods with their own
                // parameters. Null optional strings are replaced before the call, and a null
                // isAdult counts as true.
                val url = if (isMonthly == true) {
                    getProxyUrlUseCase.executeForMonthly(
                        MonthlyProductParams(
                            title, contentId, productId, bitrate, shopName ?: "", category ?: "",
                            item.partNumber, isAdult ?: true, isLive, totalPart
                        )
                    )
                } else {
                    getProxyUrlUseCase.executeForPurchase(
                        PurchasedProductParams(
                            title, contentId, productId, parentProductId ?: "", bitrate, shopName ?: "",
                            item.partNumber, isLive, isAdult ?: true, isPast, totalPart
                        ),
                        application.resources.configuration.smallestScreenWidthDp >= TABLET_WIDTH_DP
                    )
                }
                // A null or empty URL becomes an IOException, so it reaches errorLiveData like any
                // other failure.
                if (url.isNullOrEmpty()) {
                    throw IOException("no stream URL for part ${item.partNumber}")
                }
                _playPartLiveData.value = if (isMonthly == true) {
                    PartRedirectUrl.MonthlyRedirectUrl(item.partNumber, Uri.parse(url))
                } else {
                    PartRedirectUrl.PurchasedRedirectUrl(item.partNumber, Uri.parse(url))
                }
            } catch (t: Throwable) {
                errorLiveData.value = t
            } finally {
                // Runs on success and on error alike, so the list is unlocked either way.
                unlockClick()
            }
        }
    }

    /**
     * Hands the content id and play type to the repository's insertByViews in the background;
     * failures are only logged.
     */
    fun insertByViews(contentId: String, playType: String) {
        viewModelScope.launch {
            try {
                playerRepository.insertByViews(contentId, playType)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /** Registers this viewing and checks it against the member's other devices while it lasts. */
    private fun startMonitoring() {
        // Only streaming, non-sample playback is checked, and a check that is still running is not
        // started again.
        if (playType != PlayType.Streaming || isSample || monitoringJob?.isActive == true) {
            return
        }
        // onCleared clears this callback.
        simultaneousWatch.callback = SimultaneousWatchWatcher(this)
        monitoringJob = viewModelScope.launch {
            try {
                simultaneousWatch.startMonitoring(proxyUrl, contentType)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    fun finishMonitoring() {
        // Clearing the job lets the next onPrepareResume start a fresh check; ending it runs in
        // its own coroutine.
        monitoringJob = null
        viewModelScope.launch { simultaneousWatch.finishMonitoring(contentType) }
    }

    private fun isOnline(): Boolean = NetworkUtil.isOnline(application)

    private fun String?.isSoftwareDecoder(): Boolean =
        this != null && (startsWith("OMX.google.") || startsWith("c2.android.") || !startsWith("OMX."))

    override fun onCleared() {
        // Drops the callback, which holds this view model.
        simultaneousWatch.callback = null
        super.onCleared()
    }

    companion object {
        /**
         * The key under which the position is kept in the SavedStateHandle.
         */
        private const val KEY_POSITION = "position"
        private const val MAX_SOURCE_RETRY = 3
        private const val TABLET_WIDTH_DP = 600
    }
}
