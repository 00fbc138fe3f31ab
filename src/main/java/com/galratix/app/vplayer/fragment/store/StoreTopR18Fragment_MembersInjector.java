/*
 * Assigns a CSAMViewModelFactory and the auth and user-secrets host services to a
 * StoreTopR18Fragment. create and the constructor only retain the three providers. injectMembers
 * resolves each provider in a fixed order and forwards every value to a static setter, and each
 * setter writes the matching field on the fragment. Because the fields are set directly rather
 * than through methods, they must stay non-private and in this package. The three provider
 * parameters are positional, so their order has to match what the component supplies.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreTopR18Fragment_MembersInjector implements MembersInjector<StoreTopR18Fragment> {
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreTopR18Fragment_MembersInjector(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<StoreTopR18Fragment> create(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreTopR18Fragment_MembersInjector(csamViewModelFactoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(StoreTopR18Fragment instance) {
    // The view-model factory comes first, then the two host services. A get() call is made per
    // injection, so whether fragments share objects depends on how each binding is scoped.
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * The value is stored as given, with no null check, and replaces any factory already on the
   * fragment.
   */
  public static void injectCsamViewModelFactory(StoreTopR18Fragment instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectDmmAuthHostService(StoreTopR18Fragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreTopR18Fragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
