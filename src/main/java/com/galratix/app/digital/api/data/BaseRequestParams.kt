/*
 * Base request parameters for subclasses. device and HTTP_SMARTPHONE_APP have fixed defaults.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseRequestParams(
    act: String? = null,
    val prefix: String? = null,
    method: String? = null,
    apiName: String? = null,
    @Expose(serialize = false) val message: String = act ?: method ?: apiName ?: "",
    val device: String = "android",
    @SerializedName("HTTP_SMARTPHONE_APP") val httpSmartPhoneApp: String = "DMM-APP"
): Serializable {

}
