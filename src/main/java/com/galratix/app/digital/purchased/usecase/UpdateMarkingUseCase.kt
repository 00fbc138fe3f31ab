/*
 * Declares a suspend contract that updates a product's marking state in a library entry and
 * returns the resulting favorite product.
 */
package com.galratix.app.digital.purchased.usecase

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.FavoriteProduct
import com.galratix.app.digital.purchased.domain.MyLibraryId

interface UpdateMarkingUseCase {
    suspend fun execute(
        myLibraryId: MyLibraryId,
        productId: ProductId,
        flippedIsMarking: Boolean,
        isGetResult: Boolean,
    ): FavoriteProduct
}
