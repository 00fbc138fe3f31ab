/*
 * Room row keyed by the pair of shop name and product id, so each pair appears at most once.
 */
package com.galratix.app.digital.purchased.infra.dao

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "target_product", primaryKeys = ["shop_name", "product_id"])
data class TargetProduct(
    @ColumnInfo(name = "shop_name") val shopName: String,
    @ColumnInfo(name = "product_id") val productId: String,
)
