/*
 * Replaces ExoPlayer's default list of video renderers with a single MediaCodecVideoRenderer,
 * whose decoder choice comes from the selector given to this factory. Video playback therefore
 * goes through that selector's filtering, while every other renderer type keeps the
 * DefaultRenderersFactory behaviour.
 */
package com.galratix.app.digital.player.ui.streaming

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

class CustomRenderersFactory(
    context: Context,
    private val mediaCodecSelector: MediaCodecSelector
) : DefaultRenderersFactory(context) {

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        //　MediaCodecVideoRendererのカスタマイズ
        out.add(
            MediaCodecVideoRenderer(
                context, //上位で指定
                this.mediaCodecSelector, //デコーダのカスタマイズ
                allowedVideoJoiningTimeMs, //上位で指定
                eventHandler, //上位で指定
                eventListener, //上位で指定
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY //Defaultと同じ値。
            )
        )
    }
}
