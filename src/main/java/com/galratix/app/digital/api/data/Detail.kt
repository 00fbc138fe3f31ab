/*
 * Holds the view status Gson reads from the view_status key.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Detail(
    @SerializedName("view_status") val viewStatus: String
): Serializable
