/*
 * Chooses which track of an ExoPlayer track group to play, either through the library's
 * bandwidth-driven logic or by pinning one track the caller picked. The player queries
 * getSelectedIndex, getSelectionReason and evaluateQueueSize. Each branches on selectMode: ABR
 * defers to AdaptiveTrackSelection, and CBR answers from this class's own fields. setCbrMode and
 * setAbrMode switch modes at runtime, and Factory builds instances for the player.
 */
package com.galratix.app.digital.player.ui

import android.os.SystemClock
import com.google.android.exoplayer2.C.SELECTION_REASON_INITIAL
import com.google.android.exoplayer2.C.SELECTION_REASON_MANUAL
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.BandwidthMeter

/**
 * 再生中にCBRとABRを切り替え可能なTrackSelection。
 * デフォルトはABRとなる。
 */
@Suppress("LongParameterList")
class ConstantOrAdaptiveTrackSelection(
    trackGroup: TrackGroup,
    tracks: IntArray,
    bandwidthMeter: BandwidthMeter,
    defaultSelectMode: SelectMode = SelectMode.ABR
) : AdaptiveTrackSelection(
    trackGroup,
    tracks,
    bandwidthMeter
) {

    enum class SelectMode { ABR, CBR }

    /**
     * 選択中のモードを返す。
     */
    var selectMode: SelectMode = defaultSelectMode
        /**
         * Any assignment marks the reason as manual, even one to the current mode. The property
         * initializer bypasses this setter, so the reason stays initial until the first switch.
         */
        private set(value) {
            reason = SELECTION_REASON_MANUAL
            field = value
        }

    /**
     * CBRで選択しているIndexを保持する変数。
     */
    private var manualSelectedIndex: Int = 0

    /**
     * This value is reported only in CBR mode. After construction nothing resets it, so after any
     * switch it stays manual.
     */
    private var reason = SELECTION_REASON_INITIAL

    private val nowMs: Long
        get() = SystemClock.elapsedRealtime()

    /**
     * Picks the lowest-bitrate format and stores its position within this selection. For example,
     * with bitrates 800k, 300k and 1500k it stores 1.
     */
    init {
        // 初期のCBR選択は最もビットレートの低いトラックとする
        manualSelectedIndex = (0 until length)
            .map { getFormat(it) }
            .minByOrNull { it.bitrate }
            ?.let { indexOf(it) }
            ?: tracks.first()
        reason = SELECTION_REASON_INITIAL
    }

    override fun evaluateQueueSize(playbackPositionUs: Long, queue: List<MediaChunk>): Int {
        return when (selectMode) {
            SelectMode.ABR -> {
                // ABR時は親クラスの処理を最優先する
                super.evaluateQueueSize(playbackPositionUs, queue)
            }
            // Keeping the whole queue means no buffered chunks are discarded while a track is
            // pinned.
            SelectMode.CBR -> {
                // CBR時は一律キューサイズのchunkを選択する
                queue.size
            }
        }
    }

    override fun getSelectedIndex(): Int {
        return when (selectMode) {
            SelectMode.ABR -> {
                // ABR時は親クラスの処理を優先する
                super.getSelectedIndex()
            }
            SelectMode.CBR -> {
                manualSelectedIndex
            }
        }
    }

    /**
     * 任意のIndexをCBRとして選択する関数。
     * setCbrModeに加え、BlackListチェックをし、選択可どうかを返す。
     */
    fun setCbrMode(index: Int): Boolean {
        // If the track is blacklisted at the current elapsed-realtime instant, the mode and index
        // stay unchanged and false is returned.
        return if (isBlacklisted(index, nowMs)) {
            false
        } else {
            selectMode = SelectMode.CBR
            manualSelectedIndex = index
            true
        }
    }

    /**
     * ABRモードを設定する。
     */
    fun setAbrMode() {
        selectMode = SelectMode.ABR
    }

    override fun getSelectionReason(): Int {
        return when (selectMode) {
            SelectMode.ABR -> {
                super.getSelectionReason()
            }
            SelectMode.CBR -> {
                reason
            }
        }
    }

    /**
     * Ignores the bandwidthMeter argument of createTrackSelections and uses the one given to this
     * factory. Each selection starts in defaultSelectMode.
     */
    class Factory(
        private val bandwidthMeter: BandwidthMeter,
        private val defaultSelectMode: SelectMode = SelectMode.ABR
    ) : ExoTrackSelection.Factory {
        override fun createTrackSelections(
            definitions: Array<ExoTrackSelection.Definition>,
            bandwidthMeter: BandwidthMeter,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline
        ): Array<ExoTrackSelection> = TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions) {
            ConstantOrAdaptiveTrackSelection(it.group, it.tracks, this.bandwidthMeter, defaultSelectMode)
        }
    }
}
