package com.galratix.app.digital.player.domain

/** 購入済み作品用のパラメーター（VOD/Live） */
data class PurchasedProductParams(
    val title: String,
    val contentId: String,
    val productId: String,
    val parentProductId: String,
    val bitrate: Int,
    val shopName: String,
    val partNumber: Int,
    val isLive: Boolean,
    val isAdult: Boolean,
    val isPast: Boolean,
    val totalPart: Int,
)
