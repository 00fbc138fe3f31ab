/*
 * Samples overall CPU usage from /proc/stat every CPU_USAGE_UPDATE_INTERVAL ms, starting as soon
 * as the object is constructed, through a Handler runnable that reposts itself. Each sample
 * compares the idle and total jiffies with those of the previous sample. usagePercentage becomes
 * null on any read or parse failure.
 */
package com.galratix.app.playerlog

import android.os.Handler
import java.io.BufferedReader
import java.io.FileReader

class CpuMonitor {
    var usagePercentage: Double? = null
        private set

    /**
     * Uses the Looper of the constructing thread, so that thread must have one and every update
     * runs on it.
     */
    private val handler = Handler()
    private val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            updateCpuLoad()
            handler.postDelayed(this, CPU_USAGE_UPDATE_INTERVAL)
        }
    }

    private var prevIdleTime: Long = 0
    private var prevTotalTime: Long = 0

    init {
        handler.post(updateRunnable)
    }

    private fun updateCpuLoad() {
        val reader = try {
            BufferedReader(FileReader("/proc/stat"))
        } catch (e: Exception) {
            usagePercentage = null
            return
        }

        try {
            // Drops the aggregate line's "cpu  " label so that the split yields only numeric
            // fields.
            val cpuLoad = reader.readLine().drop(5)
            val times = cpuLoad.split(' ')
            val idleTime = times[3].toLong()
            val totalTime = times.map { it.toLong() }.sum()
            val idleTimeDiff = idleTime - prevIdleTime
            val totalTimeDiff = totalTime - prevTotalTime
            prevIdleTime = idleTime
            prevTotalTime = totalTime

            // The first sample compares against zeros, so it gives the average since boot. For
            // example, an idle diff of 80 out of a total diff of 400 gives 80.0, while a zero
            // total diff gives NaN, which ends up as null.
            usagePercentage = (1.0 - idleTimeDiff.toDouble() / totalTimeDiff).let {
                if (it.isInfinite() || it.isNaN()) {
                    throw ArithmeticException()
                } else {
                    it * 100
                }
            }
        } catch (e: Exception) {
            usagePercentage = null
        } finally {
            reader.close()
        }
    }
}
