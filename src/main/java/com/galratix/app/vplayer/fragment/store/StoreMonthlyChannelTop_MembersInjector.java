/*
 * Injects the two host-service fields of a StoreMonthlyChannelTop from providers captured at
 * construction. Every injectMembers call asks each provider once, the auth service first and then
 * the secrets service. Each value goes through a public static setter that assigns the field
 * directly, so the fields must be reachable from this package.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyChannelTop_MembersInjector implements MembersInjector<StoreMonthlyChannelTop> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyChannelTop_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyChannelTop> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyChannelTop_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyChannelTop instance) {
    // If this provider throws, the second assignment is skipped, and userSecretsHostService keeps
    // whatever value it had before.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(StoreMonthlyChannelTop instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  /**
   * No null check is made, so a null from the provider is stored unchanged. Calling this setter
   * alone updates only this field.
   */
  public static void injectUserSecretsHostService(StoreMonthlyChannelTop instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
