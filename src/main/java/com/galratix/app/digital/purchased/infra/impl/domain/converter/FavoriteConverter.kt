/*
 * Maps a marking response to a FavoriteProduct, which is marked only when the data map holds "1"
 * under the product's id.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.FavoriteProduct
import com.galratix.app.movieplayer.entity.connection.GetMarkingEntity

internal object FavoriteConverter {

    fun convert(entity: GetMarkingEntity, productId: ProductId): FavoriteProduct {
        val isFavorite = entity.data[productId.id] == "1"

        return FavoriteProduct(isMarking = isFavorite)
    }
}
