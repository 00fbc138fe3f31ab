/*
 * Maps a FavoriteProduct to its binding model, copying isMarking into isFavorite and nothing else.
 */
package com.galratix.app.digital.purchased.ui.detail

import com.galratix.app.digital.purchased.domain.FavoriteProduct

object PurchasedFavoriteBindingModelConverter {
  fun convert(model: FavoriteProduct): PurchasedFavoriteBindingModel {
    return PurchasedFavoriteBindingModel(model.isMarking)
  }
}
