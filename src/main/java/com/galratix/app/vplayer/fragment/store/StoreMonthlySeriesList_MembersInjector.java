/*
 * Sets the auth and user-secrets host-service fields on a StoreMonthlySeriesList. The constructor
 * and create only keep the two providers. Work happens in injectMembers, which pulls one value per
 * provider and delegates to the static setters. The setters write package-visible fields on the
 * instance, so renaming or hiding those fields breaks this class.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlySeriesList_MembersInjector implements MembersInjector<StoreMonthlySeriesList> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlySeriesList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlySeriesList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlySeriesList_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlySeriesList instance) {
    // The auth service is assigned before the user-secrets service. Each get() here is a fresh
    // request to its provider, so instance sharing follows the providers' scoping.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(StoreMonthlySeriesList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  /**
   * Static so the field can be set with an already resolved value, for example in a test, without
   * a Provider.
   */
  public static void injectUserSecretsHostService(StoreMonthlySeriesList instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
