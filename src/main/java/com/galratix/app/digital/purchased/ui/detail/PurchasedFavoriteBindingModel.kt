package com.galratix.app.digital.purchased.ui.detail

/** お気に入り状態 BindingModel */
data class PurchasedFavoriteBindingModel(val isFavorite: Boolean)
