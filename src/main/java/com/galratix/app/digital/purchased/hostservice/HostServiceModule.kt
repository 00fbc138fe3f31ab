/*
 * Binds each host-service interface in this package to its implementation class, so Dagger
 * supplies the implementation wherever the interface is requested. The graph that uses this module
 * must be able to obtain each implementation type, or the build fails when Dagger generates the
 * graph.
 */
package com.galratix.app.digital.purchased.hostservice

import com.galratix.app.digital.purchased.hostservice.impl.ClearOldPurchasedCacheForMigrationHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.FetchAllPurchasedForMigrationHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCacheLatestFetchDateServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCacheMigrationStatusHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCachingStatusServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.PurchasedContentHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.UpdatePurchasedCacheMigrationStatusHostServiceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class HostServiceModule {
    @Binds
    abstract fun providePurchasedContentHostService(
        purchasedContentHostServiceImpl: PurchasedContentHostServiceImpl
    ): PurchasedContentHostService

    @Binds
    abstract fun provideGetPurchasedCachingStatusService(
        getPurchasedCachingStatusServiceImpl: GetPurchasedCachingStatusServiceImpl
    ): GetPurchasedCachingStatusService

    @Binds
    abstract fun provideGetPurchasedCacheMigrationStatusHostService(
        getPurchasedCacheMigrationHostServiceImpl: GetPurchasedCacheMigrationStatusHostServiceImpl
    ): GetPurchasedCacheMigrationStatusHostService

    @Binds
    abstract fun provideUpdatePurchasedCacheMigrationStatusHostService(
        updatePurchasedCacheMigrationStatusHostServiceImpl: UpdatePurchasedCacheMigrationStatusHostServiceImpl
    ): UpdatePurchasedCacheMigrationStatusHostService

    @Binds
    abstract fun provideFetchAllPurchasedForMigrationHostService(
        fetchAllPurchasedForMigrationHostServiceImpl: FetchAllPurchasedForMigrationHostServiceImpl
    ): FetchAllPurchasedForMigrationHostService

    @Binds
    abstract fun provideClearOldPurchasedCacheForMigrationHostService(
        clearOldPurchasedCacheForMigrationHostServiceImpl: ClearOldPurchasedCacheForMigrationHostServiceImpl
    ): ClearOldPurchasedCacheForMigrationHostService

    @Binds
    abstract fun provideGetPurchasedCacheLatestFetchDateService(
        getPurchasedCacheLatestFetchDateServiceImpl: GetPurchasedCacheLatestFetchDateServiceImpl
    ): GetPurchasedCacheLatestFetchDateService
}
