/*
 * Fills the injectable fields of a FreeVideoAdultTopFragment. An instance, made through create or
 * the constructor, holds one Provider per dependency. injectMembers pulls a value from each
 * provider at call time and passes it to the static setters, which assign it straight to the
 * fragment's non-private fields.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeVideoAdultTopFragment_MembersInjector implements MembersInjector<FreeVideoAdultTopFragment> {
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public FreeVideoAdultTopFragment_MembersInjector(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  public static MembersInjector<FreeVideoAdultTopFragment> create(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new FreeVideoAdultTopFragment_MembersInjector(csamViewModelFactoryProvider, userSecretsHostServiceProvider);
  }

  @Override
  public void injectMembers(FreeVideoAdultTopFragment instance) {
    // The providers are asked on every call, so their own scoping decides whether fragments share
    // one instance. The view model factory is assigned before the host service.
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  /**
   * Because this is static, a caller that already holds a value can set the field without an
   * injector or provider. Nothing here checks for null, so a null argument is stored as is.
   */
  public static void injectCsamViewModelFactory(FreeVideoAdultTopFragment instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectUserSecretsHostService(FreeVideoAdultTopFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
