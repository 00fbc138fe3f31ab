/*
 * A Dagger members injector for ContentsListFragment that holds three providers. injectMembers
 * takes a value from each provider and assigns it to the fragment's matching field. The static
 * create method builds the injector, and the static inject methods each set one field, so they can
 * be called without an injector instance.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentsListFragment_MembersInjector implements MembersInjector<ContentsListFragment> {
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public ContentsListFragment_MembersInjector(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<ContentsListFragment> create(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new ContentsListFragment_MembersInjector(csamViewModelFactoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(ContentsListFragment instance) {
    // The providers are queried on every injection, in the order view-model factory, auth host
    // service, user secrets; whether the same object is returned each time depends on how each
    // provider is scoped.
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Direct field assignment requires the fragment's fields to be visible from this package, which
   * means they cannot be private.
   */
  public static void injectCsamViewModelFactory(ContentsListFragment instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectDmmAuthHostService(ContentsListFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(ContentsListFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
