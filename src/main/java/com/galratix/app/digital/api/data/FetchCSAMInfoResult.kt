package com.galratix.app.digital.api.data

/**
 * CSAM問題のリリーフの有無を取得するAPIへのリクエスト結果のモデル
 */
sealed class FetchCSAMInfoResult {

    /**
     * リクエスト成功時に取得したCSAMの情報
     *
     * @property data CSAM情報
     */
    internal data class Success(val data: CSAMInfo) : FetchCSAMInfoResult()

    /**
     * 未ログイン時に取得したCSAMの情報
     */
    object Login : FetchCSAMInfoResult()
}
