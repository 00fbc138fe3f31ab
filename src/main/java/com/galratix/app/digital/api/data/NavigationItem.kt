/*
 * Gson-mapped navigation entry, where dataLink reads the JSON key data_link and every field is
 * nullable.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class NavigationItem(
    val name: String?,
    val src: String?,
    val href: String?,
    @SerializedName("data_link")
    val dataLink: String?,
    val floors: List<FloorItem>?
)
