/*
 * Lists the caching states of purchased content with display titles; declaration order matters
 * because PurchasedCacheViewModel matches these entries by ordinal.
 */
package com.galratix.app.digital.settings.ui.settings.bindingmodel

enum class PurchasedCachingStatus(val title: String) {
    NONE(title = "未取得"),
    DONE(title = "取得済"),
    FETCHING(title = "取得中"),
    FAILED(title = "取得失敗")
}
