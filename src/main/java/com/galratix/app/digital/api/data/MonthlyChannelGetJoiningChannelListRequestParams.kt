/*
 * Parameters of the Monthly_Api_Channel.getJoiningChannelList call.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyChannelGetJoiningChannelListRequestParams(
    @SerializedName("exploit_id")
    val exploitId: String,

    @SerializedName("vr_view_flag")
    val vrViewFlag: Boolean,

    @SerializedName("com_only")
    val isAdultNotShown: Boolean,

    val view: String = "app"
) : BaseRequestParams(
    act = "Monthly_Api_Channel.getJoiningChannelList"
)
