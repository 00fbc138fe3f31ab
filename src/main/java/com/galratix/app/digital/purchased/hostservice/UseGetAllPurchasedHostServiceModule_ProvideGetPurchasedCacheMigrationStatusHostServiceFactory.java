/*
 * Bridges the module's provideGetPurchasedCacheMigrationStatusHostService method to Dagger's
 * Factory interface. get resolves the component provider anew on each call and then delegates to
 * the static provide method with the stored module. The component can therefore differ between
 * calls if the provider returns different ones. No result is held between calls, so any scoping
 * has to come from outside this class.
 */
package com.galratix.app.digital.purchased.hostservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseGetAllPurchasedHostServiceModule_ProvideGetPurchasedCacheMigrationStatusHostServiceFactory implements Factory<GetPurchasedCacheMigrationStatusHostService> {
  private final UseGetAllPurchasedHostServiceModule module;

  private final Provider<PurchasedHostServiceComponent> componentProvider;

  public UseGetAllPurchasedHostServiceModule_ProvideGetPurchasedCacheMigrationStatusHostServiceFactory(
      UseGetAllPurchasedHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetPurchasedCacheMigrationStatusHostService get() {
    return provideGetPurchasedCacheMigrationStatusHostService(module, componentProvider.get());
  }

  public static UseGetAllPurchasedHostServiceModule_ProvideGetPurchasedCacheMigrationStatusHostServiceFactory create(
      UseGetAllPurchasedHostServiceModule module,
      Provider<PurchasedHostServiceComponent> componentProvider) {
    return new UseGetAllPurchasedHostServiceModule_ProvideGetPurchasedCacheMigrationStatusHostServiceFactory(module, componentProvider);
  }

  public static GetPurchasedCacheMigrationStatusHostService provideGetPurchasedCacheMigrationStatusHostService(
      UseGetAllPurchasedHostServiceModule instance, PurchasedHostServiceComponent component) {
    // Rejects a null from the module with a NullPointerException, so callers of this method never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPurchasedCacheMigrationStatusHostService(component));
  }
}
