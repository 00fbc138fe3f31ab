/*
 * Assigns the service's two injected fields from providers. injectMembers calls get on each
 * provider once per injection and hands the values to the static setters, which write the
 * package-private fields directly. The static setters can also set a single field on their own.
 */
package com.galratix.app.vplayer.service;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchAllPurchasedService_MembersInjector implements MembersInjector<FetchAllPurchasedService> {
  /**
   * Providers are held rather than resolved at construction; a value is obtained only when
   * injectMembers runs.
   */
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public FetchAllPurchasedService_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<FetchAllPurchasedService> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    // Factory method equivalent to calling the constructor.
    return new FetchAllPurchasedService_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(FetchAllPurchasedService instance) {
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(FetchAllPurchasedService instance,
      DMMAuthHostService dmmAuthHostService) {
    // Direct field write, possible because the field is package-private and this class shares the
    // service's package.
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(FetchAllPurchasedService instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
