/*
 * Floor entry whose fields are all nullable, so Gson may leave any of them null.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class FloorItem(
    val name: String?,
    val href: String?,
    @SerializedName("data_link")
    val dataLink: String?
)
