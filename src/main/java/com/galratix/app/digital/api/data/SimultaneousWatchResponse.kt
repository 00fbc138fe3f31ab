/*
 * Holds one uid and sid pair read from JSON; both are nullable and the class is Serializable.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimultaneousWatchResponse(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("sid")
    val sid: String? = null,
) : Serializable
