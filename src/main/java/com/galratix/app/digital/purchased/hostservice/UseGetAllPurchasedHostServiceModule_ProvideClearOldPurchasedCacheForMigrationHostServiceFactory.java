/*
 * Adapts the module's provideClearOldPurchasedCacheForMigrationHostService method to a Dagger
 * Factory. get pulls a PurchasedHostServiceComponent from the provider on every call and hands it,
 * with the module, to the static provide method. That method calls the module and rejects a null
 * result. create and the constructor only store the two dependencies and nothing is cached, so
 * each get yields whatever the module returns for that call.
 */
package com.galratix.app.digital.purchased.hostservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseGetAllPurchasedHostServiceModule_ProvideClearOldPurchasedCacheForMigrationHostServiceFactory implements Factory<ClearOldPurchasedCacheForMigrationHostService> {
  private final UseGetAllPurchasedHostServiceModule module;

  private final Provider<PurchasedHostServiceComponent> componentProvider;

  public UseGetAllPurchasedHostServiceModule_ProvideClearOldPurchasedCacheForMigrationHostServiceFactory(
      UseGetAllPurchasedHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public ClearOldPurchasedCacheForMigrationHostService get() {
    return provideClearOldPurchasedCacheForMigrationHostService(module, componentProvider.get());
  }

  public static UseGetAllPurchasedHostServiceModule_ProvideClearOldPurchasedCacheForMigrationHostServiceFactory create(
      UseGetAllPurchasedHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    return new UseGetAllPurchasedHostServiceModule_ProvideClearOldPurchasedCacheForMigrationHostServiceFactory(module, componentProvider);
  }

  public static ClearOldPurchasedCacheForMigrationHostService provideClearOldPurchasedCacheForMigrationHostService(
      UseGetAllPurchasedHostServiceModule instance, PurchasedHostServiceComponent component) {
    // checkNotNullFromProvides throws NullPointerException if the module's method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClearOldPurchasedCacheForMigrationHostService(component));
  }
}
