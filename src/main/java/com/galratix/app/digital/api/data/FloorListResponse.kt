/*
 * Gson model of a floor-list reply: a status plus a list of floors, each with a string id and
 * name.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class FloorListResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("floor_list") val floorList: List<Floor>
) {
    data class Floor(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )
}
