/*
 * Fills the repository and auth host service fields of FetchAllPurchasedService from two
 * providers. injectMembers takes one value from each provider and assigns it straight to the
 * instance's fields, so those fields must be visible within this package. The static inject
 * methods let one field be set on its own, and create is equivalent to calling the constructor.
 */
package com.galratix.app.movieplayer.service.purchase;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchAllPurchasedService_MembersInjector implements MembersInjector<FetchAllPurchasedService> {
  private final Provider<PurchasedRepository> purchasedRepositoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  public FetchAllPurchasedService_MembersInjector(
      Provider<PurchasedRepository> purchasedRepositoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    this.purchasedRepositoryProvider = purchasedRepositoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
  }

  public static MembersInjector<FetchAllPurchasedService> create(
      Provider<PurchasedRepository> purchasedRepositoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    return new FetchAllPurchasedService_MembersInjector(purchasedRepositoryProvider, dmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(FetchAllPurchasedService instance) {
    // The providers are asked again on every injectMembers call, so whether the service gets a
    // shared object or a new one depends on each provider's scope.
    injectPurchasedRepository(instance, purchasedRepositoryProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
  }

  public static void injectPurchasedRepository(FetchAllPurchasedService instance,
      PurchasedRepository purchasedRepository) {
    instance.purchasedRepository = purchasedRepository;
  }

  public static void injectDmmAuthHostService(FetchAllPurchasedService instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }
}
