/*
 * Wraps the CSAM check result as an ApiResult, with Gson filling the nested Data from the JSON
 * data object.
 */
package com.galratix.app.digital.api.data

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * CSAMコードを取得するためのレスポンス
 * 
 * @property data
 */
data class FetchCSAMCodeResponse(
    val data: Data
) : ApiResult(), Serializable {

    /**
     * Both flags are read from snake_case JSON keys.
     */
    data class Data(
        @SerializedName("foreign_flag") val foreignFlag: Boolean,
        @SerializedName("is_csam") val isCsam: Boolean
    ) : Serializable
}
