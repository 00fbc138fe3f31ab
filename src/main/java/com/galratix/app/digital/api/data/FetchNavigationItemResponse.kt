package com.galratix.app.digital.api.data

/**
 * TOPのタブを取得するAPIから取得したデータのモデル
 *
 * @property items レスポンスの"items"要素
 */
data class FetchNavigationItemResponse(
    val items: List<NavigationItem>
)
