/*
 * Chooses one video decoder per request and skips the decoder names that addToBlackList marked
 * unusable. Once an empty name has been added, it instead skips every decoder whose name starts
 * with OMX. Until something is blacklisted, and for non-video MIME types, the ExoPlayer default
 * selector answers. When no decoder survives, the request yields an empty list, and a
 * CodecNotFoundException reaches the optional listener on the main thread after a 100 ms debounce.
 */
package com.galratix.app.digital.player.ui.streaming

import android.os.Handler
import android.os.Looper
import com.galratix.app.digital.player.error.CodecNotFoundException
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

/**
 * [MediaCodecSelector]で使用可能なデコーダーのリストを再取得する際に、
 * 使用可能なデコーダーを優先順位をもってフィルタリングする機能提供のためのクラス。
 */
class FilteringMediaCodecSelector(
    private val onCodecNotFoundListener: ((CodecNotFoundException) -> Unit)? = null
) : MediaCodecSelector {

    /**
     * Holds the last pending listener call, so that a newer error can cancel it.
     */
    private var runnable: Runnable? = null
    private val blackList = mutableSetOf<String>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Adding an empty name switches this off, and nothing switches it back on. While it is off,
     * the blacklist names are not consulted.
     */
    private var isHwDecoderSupport: Boolean = true

    /**
     * 使用を可能としないデコーダーを追加する
     */
    fun addToBlackList(codecName: String) {
        if (codecName.isEmpty()) {
            isHwDecoderSupport = false
            logd("set isHwDecoderSupport: false")
        } else {
            blackList.add(codecName)
            logd("unavailable decoders: $blackList")
        }
    }

    private fun notifyError(error: CodecNotFoundException) {
        /*
         * 同じエラーを連続的に受け取るので100ms後に間隔を開けてから処理を実行。
         * もし同じ処理が待機している場合はそれをキャンセルして実行しない。
         */
        runnable?.let { handler.removeCallbacks(it) }

        // Example: three errors arriving 30 ms apart post three runnables, and each one cancels
        // the one before. The listener runs once, with the third error, 100 ms after it arrives.
        val runnable = Runnable { onCodecNotFoundListener?.invoke(error) }
        this.runnable = runnable
        handler.postDelayed(runnable, INTERVAL_CONTINUATION_ERROR)
    }

    /**
     * Wraps the single choice in a list, which is empty when no decoder was found and holds one
     * element otherwise.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> = listOfNotNull(getDecoderInfo(mimeType, requiresSecureDecoder, requiresTunnelingDecoder))

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    private fun getDecoderInfo(mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): MediaCodecInfo? {
        // デコーダーリストのフィルタリングをする必要がない場合は、元からあるメソッドを使用する
        if (!mimeType.startsWith("video") || (blackList.isEmpty() && isHwDecoderSupport)) {
            // The default selector is used only while blackList is empty and isHwDecoderSupport is
            // true.
            return MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder).firstOrNull()
        }

        // コーデシックの一覧を入手
        val availableDecoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)

        // 入手したコーデシックのリストが空・使用不可の場合は意味がないのでエラーを通知し、nullを返却
        if (availableDecoderInfos.isEmpty()) {
            notifyError(
                CodecNotFoundException("No decoders to support '$mimeType' media.")
            )
            return null
        }

        // 使用可能なコーデシックをフィルタリング（ブラックリスト＋ハードウェアアクセラレーション非サポートのコーデシック）
        // ハードウェアアクセラレーション非サポートであるかは、コーデシック名が「OMX」で始まるか否かで決める
        val filteredDecoderInfos = availableDecoderInfos.filter {
            // Example: with blacklist {OMX.a} and decoders [OMX.a, c2.b, OMX.c], the filter keeps
            // [c2.b, OMX.c]. With the flag off, the same input keeps only [c2.b].
            if (isHwDecoderSupport) {
                !blackList.contains(it.name)
            } else {
                !it.name.startsWith(PREFIX_HW_DECODER_NAME)
            }
        }
        logd("available decoder list: ${filteredDecoderInfos.map { it.name }}")

        // フィルタリングした結果、コーデシックのリストが空なのでエラーを通知し、nullを返却
        if (filteredDecoderInfos.isEmpty()) {
            notifyError(
                CodecNotFoundException("Could not find decoders to support '$mimeType' media.")
            )
            return null
        }

        /**
         * フィルタリング結果からコーデシックの優先順位をつける
         * - ソフトウェアアクセラレーションのコーデシックを最後に
         */
        val priorityDecoderInfos = filteredDecoderInfos
                .sortedBy { if (it.name.startsWith(PREFIX_HW_DECODER_NAME)) 0 else 1 }

        // 最も優先度の高いコーデシックを選択
        logd("use a decoder '${priorityDecoderInfos[0].name}' to support '$mimeType' media.")

        return priorityDecoderInfos[0]
    }

    companion object {
        private const val TAG = "MediaCodecSelector"
        private const val PREFIX_HW_DECODER_NAME = "OMX"
        private const val INTERVAL_CONTINUATION_ERROR = 100L

        private fun logd(msg: String) {}
    }
}
