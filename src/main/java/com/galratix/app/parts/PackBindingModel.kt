/*
 * Immutable row data for a pack entry shown by PackViewHolder.
 */
package com.galratix.app.parts

data class PackBindingModel(
    val partNumber: Int,
    val title: String,
    val displayPartText: String
) : PartBindingModel
