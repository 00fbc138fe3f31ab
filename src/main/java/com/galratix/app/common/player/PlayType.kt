/*
 * Closed set of two play modes, Streaming and Download, each carrying a serializable string id.
 */
package com.galratix.app.common.player

import java.io.Serializable

sealed class PlayType(
    val id: String
) : Serializable {
    object Streaming : PlayType(id = "stream")
    object Download : PlayType(id = "download")
}
