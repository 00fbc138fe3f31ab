/*
 * Holds a numeric code plus timestamp and version strings that Gson maps from JSON.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("version")
    val version: String
)
