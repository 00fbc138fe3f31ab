package com.galratix.app.playerlog

/**
 * Milliseconds between CpuMonitor samples, so five seconds.
 */
internal const val CPU_USAGE_UPDATE_INTERVAL = 5000L
