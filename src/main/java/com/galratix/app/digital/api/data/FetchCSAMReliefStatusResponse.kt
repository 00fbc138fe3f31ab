package com.galratix.app.digital.api.data

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * CSAM問題のリリーフの有無を取得するAPIから取得したデータのモデル
 *
 * @property data CSAM情報
 */
data class FetchCSAMReliefStatusResponse(
    val data: Data
) : ApiResult(), Serializable {

    /**
     * @property isCsamBanRemediedUser "is_csam_ban_remedied_user" リリーフ済みかどうか
     */
    data class Data(
        @SerializedName("is_csam_ban_remedied_user") val isCsamBanRemediedUser: Boolean
    ) : Serializable
}
