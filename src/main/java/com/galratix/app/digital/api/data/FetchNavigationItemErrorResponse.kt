package com.galratix.app.digital.api.data

/**
 * TOPのタブを取得するAPIがエラー時に返すデータのモデル
 *
 * @property message レスポンスの"message"要素
 */
data class FetchNavigationItemErrorResponse(
    val message: String
)
