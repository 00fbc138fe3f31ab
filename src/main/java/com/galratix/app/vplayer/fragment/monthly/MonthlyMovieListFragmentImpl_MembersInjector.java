/*
 * Fills the two injectable fields of MonthlyMovieListFragmentImpl, an authentication host service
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

public final class MonthlyMovieListFragmentImpl_MembersInjector implements MembersInjector<MonthlyMovieListFragmentImpl> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public MonthlyMovieListFragmentImpl_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  /**
   * Does the same as the constructor and is kept for callers that use a static factory.
   */
  public static MembersInjector<MonthlyMovieListFragmentImpl> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyMovieListFragmentImpl_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);}

  @Override
  public void injectMembers(MonthlyMovieListFragmentImpl instance) {
    // Both providers are queried on every call, so repeated injection can replace the earlier
    // values.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Writes the field directly; the static form also lets a single field be set without the
   * provider.
   */
  public static void injectDmmAuthHostService(MonthlyMovieListFragmentImpl instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  /**
   * Works like injectDmmAuthHostService, for the user-secrets field.
   */
  public static void injectUserSecretsHostService(MonthlyMovieListFragmentImpl instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
