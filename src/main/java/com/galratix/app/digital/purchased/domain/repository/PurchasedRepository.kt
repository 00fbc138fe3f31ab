/*
 * Declares the purchased-product data operations: one product fetched together with a ServerTime,
 * a bulk fetch bounded by a request limit that returns a pair of integers, a non-suspending
 * content update by string ids, and two suspend clearing calls.
 */
package com.galratix.app.digital.purchased.domain.repository

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.domain.ServerTime

interface PurchasedRepository {

    suspend fun fetchOnePurchasedProduct(
        myLibraryId: MyLibraryId,
        productId: ProductId,
        shopName: String,
    ): Pair<PurchasedProduct, ServerTime>

    suspend fun fetchAllPurchasedProduct(requestLimit: Int): Pair<Int, Int>

    fun purchasedContentUpdate(productId: String, contentId: String)

    suspend fun clear()

    suspend fun clearOldPurchasedCache()
}
