/*
 * Injects three dependencies into StoreMonthlyTop: a CSAMViewModelFactory plus the auth and
 * user-secrets host services. create wraps three providers in a new injector. For each fragment
 * instance, injectMembers resolves the providers in turn and hands every value to its static
 * setter. Each setter assigns a field on the instance directly, so those fields have to be
 * reachable from this package. The order of constructor and create parameters must match the order
 * the component passes providers, because all three are positional.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMonthlyTop_MembersInjector implements MembersInjector<StoreMonthlyTop> {
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreMonthlyTop_MembersInjector(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreMonthlyTop> create(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreMonthlyTop_MembersInjector(csamViewModelFactoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreMonthlyTop instance) {
    // The view-model factory is set first, then the auth service, then user secrets. Each get() is
    // evaluated per injection, so a later injection may receive a different object if the binding
    // is unscoped.
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Direct field write with no null check, so whatever value the caller passes replaces the
   * current factory on the instance.
   */
  public static void injectCsamViewModelFactory(StoreMonthlyTop instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectDmmAuthHostService(StoreMonthlyTop instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreMonthlyTop instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
