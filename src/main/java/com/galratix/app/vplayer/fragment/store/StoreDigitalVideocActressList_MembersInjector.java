/*
 * Fills the dmmAuthHostService field of a StoreDigitalVideocActressList from a provider that is
 * stored when the injector is built. Each call to injectMembers asks the provider for one value
 * and passes it to the static setter. The setter writes the field directly, so that field must be
 * visible within this package.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDigitalVideocActressList_MembersInjector implements MembersInjector<StoreDigitalVideocActressList> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  public StoreDigitalVideocActressList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
  }

  public static MembersInjector<StoreDigitalVideocActressList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    return new StoreDigitalVideocActressList_MembersInjector(dmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreDigitalVideocActressList instance) {
    // The provider is asked again on every injection, so whether two fragments share one service
    // depends on how the provider is bound, not on this class.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(StoreDigitalVideocActressList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }
}
