/*
 * Declares suspend calls that read a product's favorite marking and update it under a library id,
 * each returning the resulting FavoriteProduct.
 */
package com.galratix.app.digital.purchased.domain.repository

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.FavoriteProduct
import com.galratix.app.digital.purchased.domain.MyLibraryId

interface FavoriteRepository {
    suspend fun fetchMarking(productId: ProductId): FavoriteProduct
    suspend fun updateMarking(
        myLibraryId: MyLibraryId,
        productId: ProductId,
        isGetResult: Boolean
    ): FavoriteProduct
}
