/*
 * Declares two ways to get a playback URL, each returning a nullable string: one for purchased
 * products with a tablet flag, one for monthly products.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.MonthlyProductParams
import com.galratix.app.digital.player.domain.PurchasedProductParams

/**
 * 視聴URL/プロキシURL(ローカルの大容量コンテンツを再生するときに使うURL)コンテンツ再生URLを取得する
 */
interface GetProxyUrlUseCase {

    suspend fun executeForPurchase(
        productParams: PurchasedProductParams,
        isTablet: Boolean,
    ): String?

    suspend fun executeForMonthly(
        productParams: MonthlyProductParams,
    ): String?

}
