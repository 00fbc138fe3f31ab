/*
 * Fills the three @Inject fields of a MonthlyFragment from three javax.inject providers. The
 * constructor or create captures the providers. Each injectMembers call asks every provider for a
 * value with get() and writes it through the matching static inject method, in a fixed order:
 * login view-model factory, then auth host service, then user secrets service. The static methods
 * assign one field each, so a caller holding a ready value can set a single field without
 * providers.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyFragment_MembersInjector implements MembersInjector<MonthlyFragment> {
  private final Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  /**
   * Providers are stored instead of values, so values are only requested when injectMembers runs,
   * once per injected fragment.
   */
  public MonthlyFragment_MembersInjector(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.mLoginViewModelFactoryProvider = mLoginViewModelFactoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<MonthlyFragment> create(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new MonthlyFragment_MembersInjector(mLoginViewModelFactoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(MonthlyFragment instance) {
    // Whether each get() returns a shared or a fresh object depends on how that type is bound, not
    // on this class.
    injectMLoginViewModelFactory(instance, mLoginViewModelFactoryProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectMLoginViewModelFactory(MonthlyFragment instance,
      LoginViewModelFactory mLoginViewModelFactory) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.mLoginViewModelFactory = mLoginViewModelFactory;
  }

  public static void injectDmmAuthHostService(MonthlyFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(MonthlyFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
