/*
 * Response model for a monthly floor list. Gson maps the data object and its floor_list array into
 * Floor entries, each holding shop_name and shop_name_ja.
 */
package com.galratix.app.movieplayer.entity.connection.monthly

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetMonthlyBasicFloorListEntity(
    val data: Data?
) : ApiResult(), Serializable {

    data class Data(
        @SerializedName("floor_list")
        val floors: List<Floor>
    ) : Serializable {

        /**
         * Each class pins its own serialVersionUID, so Java-serialized copies stay readable for as
         * long as that value is unchanged.
         */
        companion object {
            private const val serialVersionUID = 8338996299757426322L
        }
    }

    data class Floor(
        @SerializedName("shop_name")
        val shopName: String,
        @SerializedName("shop_name_ja")
        val shopNameJa: String
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 8995834691793021067L
        }
    }

    companion object {
        private const val serialVersionUID = 1801493148805592377L
    }
}
