/*
 * Injects the two host-service fields of a StoreMonthlyChannelList from providers kept since
 * construction. injectMembers pulls one value per provider on every call, the auth service before
 * the secrets service. The public static setters write each value directly into its field, so a
 * test or other caller can set one field without touching the other.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyChannelList_MembersInjector implements MembersInjector<StoreMonthlyChannelList> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyChannelList_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyChannelList> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyChannelList_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyChannelList instance) {
    // A failure in this provider's get stops the call here, leaving userSecretsHostService
    // unchanged for this instance.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(StoreMonthlyChannelList instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  /**
   * The value is assigned without a null check, so whatever the provider returns, including null,
   * ends up in the field.
   */
  public static void injectUserSecretsHostService(StoreMonthlyChannelList instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
