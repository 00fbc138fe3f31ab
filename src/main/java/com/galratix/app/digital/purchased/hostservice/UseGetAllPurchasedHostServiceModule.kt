/*
 * Provides four of the migration-related host services from a PurchasedHostServiceComponent
 * instance to another Dagger graph, so code there can inject the interfaces without installing
 * HostServiceModule. Any graph that installs this module must itself be able to provide
 * PurchasedHostServiceComponent.
 */
package com.galratix.app.digital.purchased.hostservice

import dagger.Module
import dagger.Provides

@Module
class UseGetAllPurchasedHostServiceModule {
    /**
     * These methods carry no scope annotation, so every injection calls the component getter
     * again. Whether that yields a fresh instance depends on the subcomponent's bindings.
     */
    @Provides
    fun provideGetPurchasedCacheMigrationStatusHostService(component: PurchasedHostServiceComponent): GetPurchasedCacheMigrationStatusHostService =
        component.getPurchasedCacheMigrationStatusHostService()

    @Provides
    fun provideUpdatePurchasedCacheMigrationStatusHostService(component: PurchasedHostServiceComponent): UpdatePurchasedCacheMigrationStatusHostService =
        component.updatePurchasedCacheMigrationStatusHostService()

    @Provides
    fun provideFetchAllPurchasedForMigrationHostService(component: PurchasedHostServiceComponent): FetchAllPurchasedForMigrationHostService =
        component.fetchAllPurchasedForMigrationHostService()

    @Provides
    fun provideClearOldPurchasedCacheForMigrationHostService(component: PurchasedHostServiceComponent): ClearOldPurchasedCacheForMigrationHostService =
        component.clearOldPurchasedCacheForMigrationHostService()
}
