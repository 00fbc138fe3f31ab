/*
 * Turns the current ExoPlayer track selection into quality choices for the player UI. Both convert
 * overloads first read the formats of the first ConstantOrAdaptiveTrackSelection. If there is
 * none, they return an empty list. Otherwise an auto entry leads the list. The one-argument form
 * labels each track from its own bitrate. The two-argument form keeps only API qualities whose
 * bitrate exactly matches a track.
 */
package com.galratix.app.digital.player.ui.binding

import android.app.Application
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.bitrate.BitrateItem
import com.galratix.app.digital.player.domain.VideoQualityLabel
import com.galratix.app.digital.player.ui.ConstantOrAdaptiveTrackSelection
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class PlayerBindingConverter(private val application: Application) {

    /**
     * Built lazily because it reads a string resource. It is the only entry created as checked,
     * and returned lists hold copies of it, never this instance.
     */
    private val bitrateItemAuto: BitrateItem by lazy {
        BitrateItem(
            id = -1,
            bitrate = 0,
            label = application.getString(R.string.player_quality_label_auto),
            checked = true,
        )
    }

    fun convert(trackSelections: TrackSelectionArray): List<BitrateItem> {
        val trackIndexAndFormatList = queryTrackIndexToFormatList(trackSelections)
        // With no usable track selection, the result has no auto entry at all.
        if (trackIndexAndFormatList.isEmpty()) {
            return emptyList()
        }

        return convertToBindingModel(trackIndexAndFormatList)
    }

    fun convert(
        apiQualityList: List<VideoQualityLabel>,
        trackSelections: TrackSelectionArray,
    ): List<BitrateItem> {
        val trackIndexAndFormatList = queryTrackIndexToFormatList(trackSelections)
        if (trackIndexAndFormatList.isEmpty()) {
            return emptyList()
        }

        return convertToBindingModel(
            apiQualityList = apiQualityList,
            trackIndexAndFormatList = trackIndexAndFormatList,
        )
    }

    /**
     * ExoPlayerのトラック情報から、自動の項目に続けてビットレートの高い順にバインディングモデルを組み立てる。
     */
    private fun convertToBindingModel(trackIndexAndFormatList: List<Pair<TrackIndex, Format>>): List<BitrateItem> {
        val bitrateAuto = listOf(bitrateItemAuto.copy())

        // This reverses the ascending order from the query. Format bitrate is in bits per second,
        // so a 2_500_000 track becomes bitrate 2500 with an Mbps label.
        val list = trackIndexAndFormatList.sortedByDescending { it.second.bitrate }
            .map { (trackIndex, format) ->
                BitrateItem(
                    id = trackIndex,
                    bitrate = convertToKbps(bitrate = format.bitrate),
                    label = convertToLabelString(bitrate = format.bitrate),
                    checked = false,
                )
            }
        return bitrateAuto + list
    }

    /**
     * APIの画質一覧をビットレートが一致するトラックに対応付けてバインディングモデルを組み立てる。
     * 一致するトラックがない画質は除外する。
     */
    private fun convertToBindingModel(
        apiQualityList: List<VideoQualityLabel>,
        trackIndexAndFormatList: List<Pair<TrackIndex, Format>>,
    ): List<BitrateItem> {
        val bitrateAuto = listOf(bitrateItemAuto.copy())

        val list = apiQualityList.sortedByDescending { it.bitrateKbps }.mapNotNull { quality ->
            val bitrate = quality.bitrateKbps * 1000
            // If two API qualities share a bitrate, both map to the same track id.
            trackIndexAndFormatList.firstOrNull { it.second.bitrate == bitrate }
                ?.let { (trackIndex, _) ->
                    BitrateItem(
                        id = trackIndex,
                        bitrate = quality.bitrateKbps,
                        label = quality.displayText,
                        checked = false,
                    )
                }
        }
        return bitrateAuto + list
    }

    private fun convertToKbps(bitrate: Int): Int {
        // Integer division truncates, so 999_999 bps gives 999.
        return bitrate / 1000
    }

    private fun convertToLabelString(bitrate: Int): String {
        val kbps = bitrate / 1000
        // For example, 800_000 bps shows as 800 kbps, 2_500_000 is passed as 2.5 to the Mbps
        // format, and 4_000_000 or more uses the HD label.
        return when {
            kbps < 1_000 -> application.getString(R.string.player_quality_label_kbps_format, kbps)
            kbps < 4_000 -> application.getString(
                R.string.player_quality_label_mbps_format,
                kbps / 1000.0
            )
            else -> application.getString(R.string.player_quality_label_hd)
        }
    }

    private fun queryTrackIndexToFormatList(
        trackSelections: TrackSelectionArray
    ): List<Pair<TrackIndex, Format>> {
        // Only the first selection of this type is read; any later ones are ignored.
        val trackSelection =
            trackSelections.all.filterIsInstance<ConstantOrAdaptiveTrackSelection>()
                .firstOrNull() ?: return emptyList()

        // Every format in the track group is read, ordered by ascending bitrate, and paired with
        // the index that the selection's indexOf returns for it.
        return (0 until trackSelection.trackGroup.length)
            .map { index -> trackSelection.trackGroup.getFormat(index) }
            .sortedBy { it.bitrate }
            .map { format -> trackSelection.indexOf(format) to format }
    }
}

internal typealias TrackIndex = Int
