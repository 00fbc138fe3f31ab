/*
 * Holds a single favorite-marking flag as a Serializable value.
 */
package com.galratix.app.digital.purchased.domain

import java.io.Serializable

data class FavoriteProduct(
    val isMarking: Boolean
) : Serializable
