/*
 * Accumulates running time over repeated start/stop cycles: start marks wall-clock time only when
 * idle, stop adds the open interval only when running, and getDuration returns seconds including
 * any open interval.
 */
package com.galratix.app.playerlog

class StopWatch {

    private var timeOnStart = 0L
    private var elapsedMillis = 0L

    private enum class State {
        Idle,
        Running
    }

    private var currentStat = State.Idle

    fun start() {
        when (currentStat) {
            State.Idle -> {
                timeOnStart = now()
                currentStat = State.Running
            }
            else -> Unit
        }
    }

    fun stop() {
        when (currentStat) {
            State.Running -> {
                // Example: a start at 1000 ms and a stop at 3500 ms adds 2500, so getDuration
                // gives 2.5; nothing resets the total.
                elapsedMillis += (now() - timeOnStart)
                currentStat = State.Idle
            }
            else -> Unit
        }
    }

    fun getDuration(): Double {
        val counted = when (currentStat) {
            State.Running -> elapsedMillis + (now() - timeOnStart)
            State.Idle -> elapsedMillis
        }
        return toSecond(counted)
    }

    private fun now() = System.currentTimeMillis()
    private fun toSecond(millis: Long) = millis / 1000.0

}
