/*
 * Sets the one injectable field of a PurchasedCacheFragment, its view-model factory, taking a
 * value from the stored Provider each time injectMembers runs.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedCacheFragment_MembersInjector implements MembersInjector<PurchasedCacheFragment> {
  private final Provider<PurchasedCacheViewModelFactory> viewModelFactoryProvider;

  public PurchasedCacheFragment_MembersInjector(
      Provider<PurchasedCacheViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PurchasedCacheFragment> create(
      Provider<PurchasedCacheViewModelFactory> viewModelFactoryProvider) {
    return new PurchasedCacheFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PurchasedCacheFragment instance) {
    // Calls get per injection, so sharing between fragments depends on the Provider's own scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private; an earlier value is overwritten.
   */
  public static void injectViewModelFactory(PurchasedCacheFragment instance,
      PurchasedCacheViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
