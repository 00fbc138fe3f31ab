/*
 * Response model listing bitrate options, in which Gson maps data.status and the result2 array
 * into BitrateLabel pairs of a bitrate and a display name.
 */
package com.galratix.app.movieplayer.entity.connection.player

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetContentRatePatternListEntity(
    @SerializedName("data")
    val data: Data
) : ApiResult(), Serializable {

    data class Data(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("result2")
        val bitrateLabelList: List<BitrateLabel>?
    ) : Serializable {

        data class BitrateLabel(
            @SerializedName("bitrate")
            val bitrate: Int,
            @SerializedName("quality_display_name")
            val qualityDisplayName: String
        ) : Serializable
    }

}
