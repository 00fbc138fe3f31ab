/*
 * Fills OtherFragment's two injectable fields from two held providers. injectMembers fetches a
 * view-model factory Provider and an auth host service, then writes each into the fragment through
 * a static helper. Every call asks both providers again, so the fragment receives whatever
 * instances they hand out at that moment.
 */
package com.galratix.app.digital.settings.ui.others;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  private final Provider<OtherViewModelFactory.Provider> providerProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  public OtherFragment_MembersInjector(
      Provider<OtherViewModelFactory.Provider> providerProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    this.providerProvider = providerProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
  }

  public static MembersInjector<OtherFragment> create(
      Provider<OtherViewModelFactory.Provider> providerProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider) {
    return new OtherFragment_MembersInjector(providerProvider, dmmAuthHostServiceProvider);
  }

  @Override
  public void injectMembers(OtherFragment instance) {
    // The two assignments are independent plain field writes, so their order carries no dependency
    // between the values.
    injectProvider(instance, providerProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
  }

  /**
   * The static helpers assign fields directly, so the fragment's fields must be visible in this
   * package. Other code can set one field without building this injector.
   */
  public static void injectProvider(OtherFragment instance, OtherViewModelFactory.Provider provider) {
    instance.provider = provider;
  }

  public static void injectDmmAuthHostService(OtherFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }
}
