package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * CSAM問題のリリーフの有無を取得するAPIへのリクエストパラメータ
 *
 * @property userId ユーザID
 */
data class FetchCSAMReliefStatusRequest(
    @SerializedName("user_id") val userId: String
) : BaseRequestParams(method = "Digital_Api_Csam.checkCsamUser")
