package com.galratix.app.digital.api.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseRequestParams(
    @Expose(serialize = false) val message: String,
    val device: String = "android",
    @SerializedName("HTTP_SMARTPHONE_APP") val httpSmartPhoneApp: String = "DMM-APP"
): Serializable {

}
