/*
 * Drives the expanded Chromecast controller screen by reading the current cast session from the
 * shared CastContext and turning device, media and player-state callbacks into LiveData values and
 * one-shot events for the view. Metadata updates set isLod and isLive. isLod decides whether
 * scrubbing shows a position text or fetches seek thumbnails, and isLive picks the play-type value
 * that analytics events carry. Scrubbing runs in order start, move, stop: start records the
 * starting progress and runs a repeating timer that posts the receiver's approximate position, and
 * stop cancels the timer and emits the seek target. Volume buttons change the session volume in
 * clamped steps, and onCleared cancels any running timer.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller

import android.app.Application
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galratix.app.chromecast.R
import com.galratix.app.common.player.FetchSeekThumbnailHostService
import com.galratix.app.common.player.PlayType
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.chromecast.CcMediaMetadata
import com.galratix.app.digital.chromecast.DmmMediaMetadata
import com.galratix.app.digital.error.NotFoundException
import com.galratix.app.digital.result.SingleLiveEvent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Step applied per volume button press. For example, 0.95 raised by one step gives 1.05, which is
 * then clamped to VOLUME_MAX.
 */
private const val VOLUME_CHANGE_UNIT: Double = 0.1

private const val VOLUME_MAX: Double = 1.0

private const val VOLUME_MIN: Double = 0.0

/**
 * Interval of the scrubbing timer. The first run has zero delay, and later runs follow every 100
 * ms.
 */
private const val PLAYING_POSITION_UPDATE_PERIOD_MS: Long = 100L

class CastExpandedControllerViewModel(
    private val application: Application,
    private val sendEventHostService: SendEventHostService,
    private val isMonthly: Boolean,
    private val fetchSeekThumbnailHostService: FetchSeekThumbnailHostService
) : ViewModel() {

    private val castContext = CastContext.getSharedInstance(application)

    /**
     * Looked up on each access instead of cached, so it reflects the session current at call time
     * and is null when nothing is connected.
     */
    private val castSession: CastSession?
        get() = castContext.sessionManager?.currentCastSession

    /**
     * Format string that receives the device name through String.format in updateCastUiInfo.
     */
    private val statusCastingText = application.getString(R.string.cc_status_casting)

    private val _statusLiveData = MutableLiveData<String>()
    val statusLiveData: LiveData<String>
        get() = _statusLiveData

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = _titleLiveData

    private val _hideUiForLiveCastLiveEvent = SingleLiveEvent<Unit>()
    val hideUiForLiveCastLiveEvent: LiveData<Unit>
        get() = _hideUiForLiveCastLiveEvent

    private val _showDisconnectDialogLiveEvent = SingleLiveEvent<Unit>()
    val showDisconnectDialogLiveEvent: LiveData<Unit>
        get() = _showDisconnectDialogLiveEvent

    private val _finishSignalLiveEvent = SingleLiveEvent<Unit>()
    val finishSignalLiveEvent: LiveData<Unit>
        get() = _finishSignalLiveEvent

    private val _updateSeekThumbnailImageLiveData: MutableLiveData<Bitmap> = SingleLiveEvent()
    val updateSeekThumbnailImageLiveData: LiveData<Bitmap>
        get() = _updateSeekThumbnailImageLiveData

    private val _updatePlayingPositionOnScrubbingLiveData: MutableLiveData<String> = SingleLiveEvent()
    val updatePlayingPositionOnScrubbingLiveData: LiveData<String>
        get() = _updatePlayingPositionOnScrubbingLiveData

    private val _updateSeekPositionTextLiveData: MutableLiveData<String> = SingleLiveEvent()
    val updateSeekPositionTextLiveData: LiveData<String>
        get() = _updateSeekPositionTextLiveData

    private val _seekPositionVisibility = MutableLiveData<Int>()
    val seekPositionVisibility: LiveData<Int>
        get() = _seekPositionVisibility

    private val _seekCursorPositionLiveData = MutableLiveData<Long>()
    val seekCursorPositionLiveData: LiveData<Long>
        get() = _seekCursorPositionLiveData

    private val _movieDurationLiveData = MutableLiveData<Long>()
    val movieDurationLiveEvent: LiveData<Long>
        get() = _movieDurationLiveData

    /**
     * Progress at scrub start. onSeekBarScrubStop compares it with the stop progress to label the
     * seek as forward or rewind.
     */
    private var seekStartedPosition = 0

    private val _playerSeekLiveEvent = SingleLiveEvent<Long>()
    val playerSeekLiveEvent: SingleLiveEvent<Long>
        get() = _playerSeekLiveEvent

    private val _isSeekBarEnabledLiveData = MutableLiveData<Boolean>()
    val isSeekBarEnabledLiveData: LiveData<Boolean>
        get() = _isSeekBarEnabledLiveData

    /**
     * Non-null only between a scrub start and the next dispose, which happens at scrub stop, at a
     * new start or in onCleared.
     */
    private var playingPositionUpdateTimer: Timer? = null

    /**
     * Taken from the last DmmMediaMetadata. While scrubbing it chooses position text (true) or
     * thumbnail loading (false).
     */
    private var isLod = false

    /**
     * Recomputed from the stream type in updateCastUiInfo. It also chooses the play-type value
     * sent with analytics events.
     */
    private var isLive = false

    /**
     * Runs on each DMM metadata update. A null or empty device name leaves the previous status
     * text in place, and a missing title becomes an empty string.
     */
    private fun updateCastUiInfo(isLod: Boolean) {
        val deviceName = castContext.sessionManager.currentCastSession?.castDevice?.friendlyName

        // デバイス名の更新
        if (!TextUtils.isEmpty(deviceName)) {
            _statusLiveData.value = String.format(statusCastingText, deviceName)
        }

        // タイトルの更新
        val title = castSession?.remoteMediaClient?.mediaInfo?.metadata?.getString(MediaMetadata.KEY_TITLE)
            ?: ""
        _titleLiveData.value = title

        // isLiveの更新
        isLive = castSession?.remoteMediaClient?.mediaInfo
            ?.let { mediaInfo -> mediaInfo.streamType == MediaInfo.STREAM_TYPE_LIVE }
            ?: false
        // Emitted only when the stream is live. Nothing is emitted to bring the UI back when a
        // later update is not live.
        if (isLive) {
            _hideUiForLiveCastLiveEvent.value = Unit
        }

        _seekPositionVisibility.value = BindingConverter.convertToSeekPositionVisibility(isLod)
    }

    fun onConfirmDisconnectCast() {
        // Passes true to end the session so casting stops, then signals the screen to finish.
        castContext.sessionManager.endCurrentSession(true)
        _finishSignalLiveEvent.value = Unit
    }

    /**
     * Does not disconnect by itself. It only asks the view for the confirmation dialog, which
     * leads to onConfirmDisconnectCast.
     */
    fun onCastConnectionButtonPressed() {
        sendAnalyticsEvent(R.string.event_name_cast_controller_cast)
        _showDisconnectDialogLiveEvent.value = Unit
    }

    fun onVolumeDownButtonPressed() {
        // With no session the press is ignored.
        val volume = castSession?.volume ?: return
        // For example, 0.05 minus 0.1 gives -0.05, which is clamped to 0.0.
        var newVolume = volume - VOLUME_CHANGE_UNIT
        // 音量0.0が最小値
        if (newVolume < VOLUME_MIN) {
            newVolume = VOLUME_MIN
        }
        setVolume(newVolume)
    }

    fun onVolumeUpButtonPressed() {
        val volume = castSession?.volume ?: return
        var newVolume = volume + VOLUME_CHANGE_UNIT
        if (newVolume > VOLUME_MAX) {
            newVolume = VOLUME_MAX
        }
        setVolume(newVolume)
    }

    fun onSeekBarScrubStart(progress: Int) {
        seekStartedPosition = progress
        startUpdatePlayingPositionTimer()
    }

    /**
     * Moves that do not come from the user are ignored. A non-LOD move launches one thumbnail
     * fetch per callback.
     */
    fun onSeekBarScrubMove(positionMs: Int, fromUser: Boolean) {
        if (fromUser) {
            if (isLod) {
                _updateSeekPositionTextLiveData.value = BindingConverter.convertToPositionText(positionMs)
            }
            else {
                loadSeekThumbnail(positionMs.toLong())
            }
        }
    }

    fun onSeekBarScrubStop(progress: Int) {
        disposePlayingPositionTimer()
        // For example, a start of 30000 and a stop of 45000 gives forward. Equal values give null,
        // so the control-type parameter is left out of the event.
        val eventParamValueControlTypeResId = when {
            progress - seekStartedPosition > 0 -> {
                R.string.event_param_value_control_type_forward
            }
            progress - seekStartedPosition < 0 -> {
                R.string.event_param_value_control_type_rewind
            }
            else -> {
                null
            }
        }
        // The seek request and the cursor both take the stop position, so the cursor jumps at once
        // instead of waiting for the next progress update.
        _playerSeekLiveEvent.value = progress.toLong()
        _seekCursorPositionLiveData.value = progress.toLong()
        sendAnalyticsEvent(R.string.event_name_cast_controller_player_seek, eventParamValueControlTypeResId)
    }

    private fun setVolume(volume: Double) {
        // Setting the volume can throw. Any Throwable is logged and swallowed, so a button press
        // cannot crash the screen.
        try {
            castSession?.volume = volume
        }catch (e : Throwable){
            Timber.e(e, "setVolume(double volume):$e")
        }
    }

    /**
     * Only DmmMediaMetadata is handled. Null and any other subtype are ignored.
     */
    fun onRemoteMediaClientMetadataUpdated(mediaMetadata: CcMediaMetadata?) {
        when (mediaMetadata) {
            is DmmMediaMetadata -> {
                onDmmMetadataUpdate(mediaMetadata)
            }
            else -> {}
        }
    }

    private fun onDmmMetadataUpdate(dmmMediaMetadata: DmmMediaMetadata) {
        // LODフラグに応じてUIを変更
        isLod = dmmMediaMetadata.isLod
        // isLod is stored first so that later scrub moves use the new mode.
        updateCastUiInfo(dmmMediaMetadata.isLod)

        // サムネ画像の準備
        if (!dmmMediaMetadata.isLod) {
            // Thumbnails are prepared only for non-LOD content. part must parse as a decimal
            // integer, otherwise Integer.parseInt throws here.
            prepareSeekThumbnail(dmmMediaMetadata.contentId, Integer.parseInt(dmmMediaMetadata.part))
        }
    }

    /**
     * Playing, paused and buffering enable the seek bar. Idle leaves it unchanged and finishes the
     * screen only when the idle reason is finished. Null and every other state disable it.
     */
    fun onRemoteMediaClientStatusUpdated(playerState: Int?, idleReason: Int?) {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING
            || playerState == MediaStatus.PLAYER_STATE_PAUSED
            || playerState == MediaStatus.PLAYER_STATE_BUFFERING
        ) {
            _isSeekBarEnabledLiveData.value = true
        }
        else if (playerState != null && playerState == MediaStatus.PLAYER_STATE_IDLE) {
            if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                _finishSignalLiveEvent.value = Unit
            }
        }
        else {
            _isSeekBarEnabledLiveData.value = false
        }
    }

    fun onProgressUpdate(progress: Long, duration: Long) {
        _seekCursorPositionLiveData.value = progress
        // Duration is written only when it changes, so observers are not notified again on every
        // progress tick.
        if (_movieDurationLiveData.value != duration) {
            _movieDurationLiveData.value = duration
        }
    }

    /**
     * シークサムネイルの準備を行う
     */
    private fun prepareSeekThumbnail(contentId: String, part: Int) {
        // NotFoundException from prepare is ignored. Any other exception is not caught here.
        viewModelScope.launch{
            try {
                fetchSeekThumbnailHostService.prepare(contentId, part, PlayType.Streaming)
            } catch (e: NotFoundException) {
                // Do nothing
            }
        }
    }

    /**
     * シークサムネイルを読み込む
     */
    private fun loadSeekThumbnail(position: Long) {
        // Each call launches its own coroutine. A null bitmap or a NotFoundException leaves the
        // last shown image in place.
        viewModelScope.launch {
            try {
                val bitmap = fetchSeekThumbnailHostService.fetch(position)
                if (bitmap != null) {
                    _updateSeekThumbnailImageLiveData.setValue(bitmap)
                }
            } catch (e: NotFoundException) {
                // Do nothing
            }
        }
    }

    private fun sendAnalyticsEvent(
        eventNameResId: Int,
        eventParamValueControlTypeResId: Int? = null
    ) {
        val eventName = application.getString(eventNameResId)
        // Parameters are passed as key-to-value pairs. The control-type pair is passed as null
        // when no control type applies.
        sendEventHostService.execute(
            eventName,
            application.getString(R.string.event_param_key_play_type) to
                if (isLive) {
                    application.getString(R.string.event_param_value_play_type_live)
                } else {
                    application.getString(R.string.event_param_value_play_type_st)
                },
            application.getString(R.string.event_param_key_service_name) to
                application.getString(R.string.event_param_value_service_name_dmm),
            application.getString(R.string.event_param_key_sales_mode) to
                if (isMonthly) {
                    application.getString(R.string.event_param_value_sales_mode_monthly)
                } else {
                    application.getString(R.string.event_param_value_sales_mode_purchase)
                },
            application.getString(R.string.event_param_key_sales_type) to
                application.getString(R.string.event_param_value_sales_type_sell),
            if (eventParamValueControlTypeResId != null) {
                application.getString(R.string.event_param_key_control_type) to
                    application.getString(eventParamValueControlTypeResId)
            } else {
                null
            }
        )
    }

    /**
     * シーク操作している時に、その位置を表示するためのタイマーを開始する
     */
    private fun startUpdatePlayingPositionTimer() {
        // Disposing any earlier timer first ensures that a repeated scrub start never leaves two
        // timers running.
        disposePlayingPositionTimer()
        playingPositionUpdateTimer = Timer()
        playingPositionUpdateTimer!!.schedule(
            createPlayingPositionUpdateTimerTask(),
            0,
            PLAYING_POSITION_UPDATE_PERIOD_MS
        )
    }

    /**
     * シーク操作している時に、その位置を表示するためのタイマーを破棄する
     */
    private fun disposePlayingPositionTimer() {
        // cancel stops future runs, and purge drops the cancelled tasks from the timer's queue.
        if (playingPositionUpdateTimer != null) {
            playingPositionUpdateTimer!!.cancel()
            playingPositionUpdateTimer!!.purge()
            playingPositionUpdateTimer = null
        }
    }

    override fun onCleared() {
        // Stops the timer so it does not keep posting positions after the ViewModel is gone.
        disposePlayingPositionTimer()
        super.onCleared()
    }

    private fun createPlayingPositionUpdateTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, and LiveData.value must be set on the
                // main thread, so the work is moved to Dispatchers.Main. Without a session or
                // remote client the position falls back to 0.
                viewModelScope.launch(Dispatchers.Main) {
                    val approximateStreamPosition =
                        castSession?.remoteMediaClient?.approximateStreamPosition ?: 0L
                    _updatePlayingPositionOnScrubbingLiveData.value =
                        BindingConverter.convertToPositionText(approximateStreamPosition.toInt())
                }
            }
        }
    }
}
