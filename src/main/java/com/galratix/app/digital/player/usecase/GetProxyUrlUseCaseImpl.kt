/*
 * Passes each request straight to the proxy URL repository and keeps no state between calls. The
 * execute function that is called decides whether the purchased or the monthly stream URL method
 * is used.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.MonthlyProductParams
import com.galratix.app.digital.player.domain.PurchasedProductParams
import com.galratix.app.digital.player.domain.repository.ProxyUrlRepository
import javax.inject.Inject

/**
 * 視聴URL/プロキシURL(ローカルの大容量コンテンツを再生するときに使うURL)コンテンツ再生URLを取得する
 */
class GetProxyUrlUseCaseImpl @Inject constructor(
    private val proxyUrlRepository: ProxyUrlRepository,
) : GetProxyUrlUseCase {

    /**
     * 視聴URL/プロキシURL(ローカルの大容量コンテンツを再生するときに使うURL)コンテンツ再生URLを取得する
     */
    override suspend fun executeForPurchase(
        productParams: PurchasedProductParams,
        isTablet: Boolean
    ): String? =
        proxyUrlRepository.getPurchasedStreamUrl(productParams, isTablet)

    /**
     * Unlike the purchase path, this call passes no tablet flag.
     */
    override suspend fun executeForMonthly(productParams: MonthlyProductParams): String? =
        proxyUrlRepository.getMonthlyStreamUrl(productParams)

}
