/*
 * Records Firebase Performance custom traces for stream-URL latency, playback latency and
 * downloads, keeping each current trace in companion state shared by all callers. Each start call
 * creates and starts a new trace and sets its attributes; the matching stop ends it. Latency
 * traces pair a lateinit Trace with a boolean guard, while the download trace is nullable. Only
 * one trace of each kind is held, so a second start replaces the reference to the first.
 */
package com.galratix.app.digital.perf

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class PerformanceMonitor {
    companion object {
        /**
         * Lateinit until the first start; the paired flag guards stop, so stopping before any
         * start never touches an uninitialized trace.
         */
        private lateinit var traceLatencyGetStreamUrl: Trace
        private var isTracingLatencyGetStreamUrl = false
        private lateinit var traceLatencyPlayback: Trace
        private var isTracingLatencyPlayback = false

        @JvmStatic
        fun startTraceLatencyGetStreamUrl(isMonthly: Boolean, playbackAction: PlaybackAction) {
            // Attributes are added after start(); is_monthly is written as "true" or "false", and
            // playback_action as the enum's value string.
            traceLatencyGetStreamUrl =
                FirebasePerformance.getInstance().newTrace("latency_get_stream_url")
            traceLatencyGetStreamUrl.start()
            traceLatencyGetStreamUrl.putAttribute("is_monthly", isMonthly.toString())
            traceLatencyGetStreamUrl.putAttribute("playback_action", playbackAction.value)
            isTracingLatencyGetStreamUrl = true
        }

        @JvmStatic
        fun startTraceLatencyPlayback(isMonthly: Boolean, playbackAction: PlaybackAction) {
            traceLatencyPlayback =
                FirebasePerformance.getInstance().newTrace("latency_playback")
            traceLatencyPlayback.start()
            traceLatencyPlayback.putAttribute("is_monthly", isMonthly.toString())
            traceLatencyPlayback.putAttribute("playback_action", playbackAction.value)
            isTracingLatencyPlayback = true
        }

        @JvmStatic
        fun stopTraceLatencyGetStreamUrl() {
            // The flag is cleared after stopping, so a repeated stop call does nothing.
            if (isTracingLatencyGetStreamUrl) {
                traceLatencyGetStreamUrl.stop()
                isTracingLatencyGetStreamUrl = false
            }
        }

        @JvmStatic
        fun stopTraceLatencyPlayBack() {
            if (isTracingLatencyPlayback) {
                traceLatencyPlayback.stop()
                isTracingLatencyPlayback = false
            }
        }

        /**
         * Stays null until startTraceDownload runs, so stop and the completed-property setter do
         * nothing before then.
         */
        private var traceDownload: Trace? = null

        @JvmStatic
        fun startTraceDownload() {
            traceDownload = FirebasePerformance.getInstance().newTrace("download")
            traceDownload?.start()
        }

        @JvmStatic
        fun stopTraceDownload() {
            // The reference is not cleared here, so later calls still reach this stopped trace.
            traceDownload?.stop()
        }

        @JvmStatic
        fun setDownloadCompletedProperty(
            contentId: String,
            quality: String,
            size: Long,
            storageType: String,
            networkSpeed: Long
        ) {
            // Numbers are turned into strings because trace attributes take strings; for example,
            // size 1048576 becomes "1048576".
            val trace = traceDownload ?: return

            trace.putAttribute("content_id", contentId)
            trace.putAttribute("quality", quality)
            trace.putAttribute("size", size.toString())
            trace.putAttribute("storage_type", storageType)
            trace.putAttribute("network_speed", networkSpeed.toString())
        }
    }

    /**
     * value is the string stored in the playback_action attribute.
     */
    enum class PlaybackAction(val value: String) {
        PLAYBACK_FROM_DETAIL("playback_from_detail"),
        PLAYBACK_FROM_LIST_SAMPLE("playback_from_list_sample")
    }
}
