/*
 * Fills the fragment's two @Inject fields. The constructor and create only store one Provider per
 * service. injectMembers asks each provider for a value and passes it to a static setter that
 * writes the package-private field directly, which requires this class to share the fragment's
 * package.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyPremiumChannelList_MembersInjector implements MembersInjector<StoreMonthlyPremiumChannelList> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyPremiumChannelList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyPremiumChannelList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyPremiumChannelList_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  /**
   * Each call fetches fresh values from both providers, so whether repeated injections share one
   * service instance depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(StoreMonthlyPremiumChannelList instance) {
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Static setters let other injection code set a single field without holding an injector
   * instance.
   */
  public static void injectDmmAuthHostService(StoreMonthlyPremiumChannelList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreMonthlyPremiumChannelList instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
