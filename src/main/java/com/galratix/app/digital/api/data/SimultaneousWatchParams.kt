package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 同時視聴の登録で送るセッション
 */
data class SimultaneousWatchParams(
    @SerializedName("sid")
    val sid: String
)
