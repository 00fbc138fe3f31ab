/*
 * Declares how a stream URL is obtained for a monthly or a purchased product. Each call returns
 * null when no URL is available; only the purchased call takes the tablet flag.
 */
package com.galratix.app.digital.player.domain.repository

import com.galratix.app.digital.player.domain.MonthlyProductParams
import com.galratix.app.digital.player.domain.PurchasedProductParams

interface ProxyUrlRepository {
    suspend fun getMonthlyStreamUrl(
        productParams: MonthlyProductParams
    ): String?

    suspend fun getPurchasedStreamUrl(
        productParams: PurchasedProductParams,
        isTablet: Boolean,
    ): String?
}
