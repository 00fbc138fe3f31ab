/*
 * Fills the auth host service and user secrets service fields of a
 * MonthlyGeneralMovieListFragmentImpl from two providers. injectMembers calls get() on each
 * provider at injection time and assigns through the two static inject methods, auth service
 * first. The static methods can also be called on their own to set one field with an existing
 * value.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyGeneralMovieListFragmentImpl_MembersInjector implements MembersInjector<MonthlyGeneralMovieListFragmentImpl> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  /**
   * Only the providers are kept here; no service is requested until injectMembers runs.
   */
  public MonthlyGeneralMovieListFragmentImpl_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<MonthlyGeneralMovieListFragmentImpl> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyGeneralMovieListFragmentImpl_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(MonthlyGeneralMovieListFragmentImpl instance) {
    // A fresh get() is made for every injected instance, so the binding's scope decides whether
    // fragments share one service object.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(MonthlyGeneralMovieListFragmentImpl instance,
      DMMAuthHostService dmmAuthHostService) {
    // Direct field assignment requires the fragment's field to be non-private and in this package.
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(MonthlyGeneralMovieListFragmentImpl instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
