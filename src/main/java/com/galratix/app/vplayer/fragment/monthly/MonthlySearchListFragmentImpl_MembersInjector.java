/*
 * Fills the two injectable fields of MonthlySearchListFragmentImpl, an authentication host service
 * and a user-secrets host service, from their Providers. The constructor or create stores both
 * providers. On each call, injectMembers asks each provider for a value, then writes that value
 * into the fragment's package-visible field through the matching static method. The auth service
 * is set first, then the user-secrets service.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlySearchListFragmentImpl_MembersInjector implements MembersInjector<MonthlySearchListFragmentImpl> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public MonthlySearchListFragmentImpl_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  /**
   * Does the same as the constructor, as a static factory.
   */
  public static MembersInjector<MonthlySearchListFragmentImpl> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlySearchListFragmentImpl_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);}

  @Override
  public void injectMembers(MonthlySearchListFragmentImpl instance) {
    // Each call asks both providers again, so injecting twice can replace the earlier values.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Writes the field directly; the static form also lets one field be set without its provider.
   */
  public static void injectDmmAuthHostService(MonthlySearchListFragmentImpl instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  /**
   * Works like injectDmmAuthHostService, for the user-secrets field.
   */
  public static void injectUserSecretsHostService(MonthlySearchListFragmentImpl instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
