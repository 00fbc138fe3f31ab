/*
 * Forwards a purchased-content update for a product and content ID pair straight to
 * PurchasedRepository. It adds no checks, threading or error handling, so any exception from the
 * repository reaches the caller.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.purchased.hostservice.PurchasedContentHostService
import javax.inject.Inject

/**
 * 購入済みデータに関するアプリ依存処理実装クラス
 */
class PurchasedContentHostServiceImpl @Inject constructor(
    private val purchasedRepository: PurchasedRepository,
) : PurchasedContentHostService {
    /**
     * 購入コンテンツを更新する
     *
     * @param productId 商品ID
     * @param contentId コンテンツID
     */
    override fun purchasedContentUpdate(
        productId: String,
        contentId: String,
    ) {
        purchasedRepository.purchasedContentUpdate(productId, contentId)
    }
}
