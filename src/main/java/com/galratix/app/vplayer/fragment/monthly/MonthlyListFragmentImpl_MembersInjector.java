/*
 * Fills the auth host service and user secrets service fields of a MonthlyListFragmentImpl, which
 * the fragment uses for login checks, auto-login and request params. injectMembers asks each
 * provider with get() and assigns through the two static inject methods, auth service first. The
 * fragment triggers this from onAttach, so both fields are set before its views are created.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyListFragmentImpl_MembersInjector implements MembersInjector<MonthlyListFragmentImpl> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  /**
   * Only providers are stored; values are requested at injection time.
   */
  public MonthlyListFragmentImpl_MembersInjector(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<MonthlyListFragmentImpl> create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyListFragmentImpl_MembersInjector(dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(MonthlyListFragmentImpl instance) {
    // One get() per provider per injected fragment; whether objects are shared depends on the
    // bindings.
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectDmmAuthHostService(MonthlyListFragmentImpl instance,
      DMMAuthHostService dmmAuthHostService) {
    // Direct assignment needs the fragment's field to be non-private and in this package.
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(MonthlyListFragmentImpl instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
