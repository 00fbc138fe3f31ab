/*
 * Holds a live item's begin and end values as strings, and is Serializable for Java serialization.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LiveInfo(
    val begin: String,
    val end: String,
    @SerializedName("live_begin")
    val liveBegin: String,
    @SerializedName("live_end")
    val liveEnd: String
) : Serializable
