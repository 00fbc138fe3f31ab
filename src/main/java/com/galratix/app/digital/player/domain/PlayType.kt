/*
 * Playback modes; each object carries the string id tied to it.
 */
package com.galratix.app.digital.player.domain

import java.io.Serializable

sealed class PlayType(val id: String) : Serializable {
    object Streaming : PlayType("stream")
    object Download : PlayType("download")
}
