/*
 * Fills three fields of a BasketActivity from Dagger providers. injectMembers calls get on each
 * provider and passes the value to a static setter, in the fixed order of login view model
 * factory, auth host service, then user secrets host service. The static setters can also set a
 * single field on their own. They write the fields directly, so those fields must be visible from
 * this package.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketActivity_MembersInjector implements MembersInjector<BasketActivity> {
  /**
   * Providers are stored unresolved, so each injectMembers call asks them for values again;
   * whether these are new objects depends on how each binding is scoped.
   */
  private final Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> mDmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> mUserSecretsHostServiceProvider;

  public BasketActivity_MembersInjector(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> mUserSecretsHostServiceProvider) {
    this.mLoginViewModelFactoryProvider = mLoginViewModelFactoryProvider;
    this.mDmmAuthHostServiceProvider = mDmmAuthHostServiceProvider;
    this.mUserSecretsHostServiceProvider = mUserSecretsHostServiceProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<BasketActivity> create(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> mUserSecretsHostServiceProvider) {
    return new BasketActivity_MembersInjector(mLoginViewModelFactoryProvider, mDmmAuthHostServiceProvider, mUserSecretsHostServiceProvider);
  }

  /**
   * Resolves every provider on each call and overwrites any values the activity already holds.
   */
  @Override
  public void injectMembers(BasketActivity instance) {
    injectMLoginViewModelFactory(instance, mLoginViewModelFactoryProvider.get());
    injectMDmmAuthHostService(instance, mDmmAuthHostServiceProvider.get());
    injectMUserSecretsHostService(instance, mUserSecretsHostServiceProvider.get());
  }

  public static void injectMLoginViewModelFactory(BasketActivity instance,
      LoginViewModelFactory mLoginViewModelFactory) {
    instance.mLoginViewModelFactory = mLoginViewModelFactory;
  }

  public static void injectMDmmAuthHostService(BasketActivity instance,
      DMMAuthHostService mDmmAuthHostService) {
    instance.mDmmAuthHostService = mDmmAuthHostService;
  }

  public static void injectMUserSecretsHostService(BasketActivity instance,
      UserSecretsHostService mUserSecretsHostService) {
    instance.mUserSecretsHostService = mUserSecretsHostService;
  }
}
