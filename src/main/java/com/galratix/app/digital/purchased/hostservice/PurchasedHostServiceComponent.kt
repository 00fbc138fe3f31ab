/*
 * Groups the host services into a Dagger subcomponent built from HostServiceModule, so a parent
 * component can create it and callers can get each service through a provision method. Each getter
 * returns whatever HostServiceModule binds for that interface.
 */
package com.galratix.app.digital.purchased.hostservice

import dagger.Subcomponent

@Subcomponent(modules = [HostServiceModule::class])
interface PurchasedHostServiceComponent {
    fun getPurchasedContentHostService(): PurchasedContentHostService
    fun getPurchasedCacheLatestFetchDateService(): GetPurchasedCacheLatestFetchDateService
    fun getPurchasedCachingStatusService(): GetPurchasedCachingStatusService
    fun getPurchasedCacheMigrationStatusHostService(): GetPurchasedCacheMigrationStatusHostService
    fun updatePurchasedCacheMigrationStatusHostService(): UpdatePurchasedCacheMigrationStatusHostService
    fun fetchAllPurchasedForMigrationHostService(): FetchAllPurchasedForMigrationHostService
    fun clearOldPurchasedCacheForMigrationHostService(): ClearOldPurchasedCacheForMigrationHostService
}
