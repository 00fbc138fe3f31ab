/*
 * Declares a callback signalled once watch registration has succeeded.
 */
package com.galratix.app.digital.player.domain.callback

interface SimultaneousWatchRegisterCallback {
    fun onSuccess()
}
