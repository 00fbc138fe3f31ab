/*
 * Contract for wiping stored purchased-content data in one call.
 */
package com.galratix.app.vplayer.usecase

/**
 * 購入コンテンツを空にするユースケース
 */
interface ClearPurchasedContentUsecase {

    fun execute()
}
