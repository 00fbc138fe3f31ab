/*
 * Declares a single suspend entry point that takes no arguments and returns nothing.
 */
package com.galratix.app.digital.purchased.hostservice

interface ClearOldPurchasedCacheForMigrationHostService {
    suspend fun execute()
}
