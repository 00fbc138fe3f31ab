/*
 * Finds the target_product row that matches both key columns, or null if there is none; Room
 * rejects this blocking call on the main thread.
 */
package com.galratix.app.digital.purchased.infra.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
public interface TargetProductDao {

    @Transaction
    @Query("SELECT * FROM target_product WHERE shop_name = :shopName and product_id = :productId")
    public fun findTargetProduct(
        shopName: String,
        productId: String,
    ): TargetProduct?
}
