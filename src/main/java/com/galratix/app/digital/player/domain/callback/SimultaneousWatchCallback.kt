/*
 * Declares a callback that reports whether a watch is blocked.
 */
package com.galratix.app.digital.player.domain.callback

interface SimultaneousWatchCallback {
    fun onWatching(isBlocking: Boolean)
}
