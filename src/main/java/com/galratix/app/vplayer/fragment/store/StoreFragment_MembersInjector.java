/*
 * Fills four fields of a StoreFragment from providers captured at construction: two view-model
 * factories and two host services. injectMembers takes one value from each provider and passes it
 * to the matching static setter. The setters are public and static, so they can also be called on
 * their own, for example to put a test double into a single field. No setter checks for null, so a
 * provider that yields null leaves its field null.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  private final Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StoreFragment_MembersInjector(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  /**
   * create only wraps the constructor, but it returns the MembersInjector interface, so callers
   * depend on that type rather than on this class.
   */
  public static MembersInjector<StoreFragment> create(
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider,
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StoreFragment_MembersInjector(csamViewModelFactoryProvider, loginViewModelFactoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  /**
   * The fields are filled in the fixed order below. If one provider throws, the fields after it
   * stay unassigned, while the ones before it keep their new values.
   */
  @Override
  public void injectMembers(StoreFragment instance) {
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
    injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
    injectDmmAuthHostService(instance, dmmAuthHostServiceProvider.get());
    injectUserSecretsHostService(instance, userSecretsHostServiceProvider.get());
  }

  public static void injectCsamViewModelFactory(StoreFragment instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }

  public static void injectLoginViewModelFactory(StoreFragment instance,
      LoginViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }

  public static void injectDmmAuthHostService(StoreFragment instance,
      DMMAuthHostService dmmAuthHostService) {
    instance.dmmAuthHostService = dmmAuthHostService;
  }

  public static void injectUserSecretsHostService(StoreFragment instance,
      UserSecretsHostService userSecretsHostService) {
    instance.userSecretsHostService = userSecretsHostService;
  }
}
