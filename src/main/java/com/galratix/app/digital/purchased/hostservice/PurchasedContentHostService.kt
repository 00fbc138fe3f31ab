package com.galratix.app.digital.purchased.hostservice

/**
 * Non-suspending; it takes the same two String parameters as
 * PurchasedRepository.purchasedContentUpdate.
 */
interface PurchasedContentHostService {
    fun purchasedContentUpdate(productId: String, contentId: String)
}
