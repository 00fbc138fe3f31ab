/*
 * Maps JSON holding a uid and a list of named streams, each stream with its own sid.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimultaneousLiveWatchResponse(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("streams")
    val streams: List<Streams>? = null,
) : Serializable {

    /**
     * Implements Serializable so that the enclosing response's streams list can be serialized too.
     */
    data class Streams(
        @SerializedName("stream_name")
        val streamName: String? = null,
        @SerializedName("sid")
        val sid: String? = null,
    ) : Serializable
}
