/*
 * Exposes the module's provideFetchAllPurchasedForMigrationHostService method as a Dagger Factory.
 * The constructor and create only keep the module and a component provider. Each get asks the
 * provider for a PurchasedHostServiceComponent and passes it through the static provide method.
 * That static method can also be called directly with any module instance and component, without a
 * factory object.
 */
package com.galratix.app.digital.purchased.hostservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseGetAllPurchasedHostServiceModule_ProvideFetchAllPurchasedForMigrationHostServiceFactory implements Factory<FetchAllPurchasedForMigrationHostService> {
  private final UseGetAllPurchasedHostServiceModule module;

  private final Provider<PurchasedHostServiceComponent> componentProvider;

  public UseGetAllPurchasedHostServiceModule_ProvideFetchAllPurchasedForMigrationHostServiceFactory(
      UseGetAllPurchasedHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FetchAllPurchasedForMigrationHostService get() {
    return provideFetchAllPurchasedForMigrationHostService(module, componentProvider.get());
  }

  public static UseGetAllPurchasedHostServiceModule_ProvideFetchAllPurchasedForMigrationHostServiceFactory create(
      UseGetAllPurchasedHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    return new UseGetAllPurchasedHostServiceModule_ProvideFetchAllPurchasedForMigrationHostServiceFactory(module, componentProvider);
  }

  public static FetchAllPurchasedForMigrationHostService provideFetchAllPurchasedForMigrationHostService(
      UseGetAllPurchasedHostServiceModule instance, PurchasedHostServiceComponent component) {
    // A null from the module becomes a NullPointerException here instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAllPurchasedForMigrationHostService(component));
  }
}
