/*
 * Injects three fields into a BasketConfirmActivity. The constructor or create only stores the
 * providers. Each injectMembers call then resolves them in a fixed order, login view model
 * factory, auth host service, then user secrets host service, and assigns each value through its
 * own static setter. Because the setters assign the activity's fields directly, those fields
 * cannot be private.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketConfirmActivity_MembersInjector implements MembersInjector<BasketConfirmActivity> {
  /**
   * Kept as a provider rather than a value, so a fresh get happens on every injection; instance
   * sharing is decided by the binding's scope.
   */
  private final Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> mDmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> mUserSecretsHostServiceProvider;

  public BasketConfirmActivity_MembersInjector(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> mUserSecretsHostServiceProvider) {
    this.mLoginViewModelFactoryProvider = mLoginViewModelFactoryProvider;
    this.mDmmAuthHostServiceProvider = mDmmAuthHostServiceProvider;
    this.mUserSecretsHostServiceProvider = mUserSecretsHostServiceProvider;
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static MembersInjector<BasketConfirmActivity> create(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> mUserSecretsHostServiceProvider) {
    return new BasketConfirmActivity_MembersInjector(mLoginViewModelFactoryProvider, mDmmAuthHostServiceProvider, mUserSecretsHostServiceProvider);
  }

  /**
   * Assigns all three fields on every call, replacing whatever the activity held before.
   */
  @Override
  public void injectMembers(BasketConfirmActivity instance) {
    injectMLoginViewModelFactory(instance, mLoginViewModelFactoryProvider.get());
    injectMDmmAuthHostService(instance, mDmmAuthHostServiceProvider.get());
    injectMUserSecretsHostService(instance, mUserSecretsHostServiceProvider.get());
  }

  /**
   * Usable alone to set just this field, for example when only one dependency needs replacing.
   */
  public static void injectMLoginViewModelFactory(BasketConfirmActivity instance,
      LoginViewModelFactory mLoginViewModelFactory) {
    instance.mLoginViewModelFactory = mLoginViewModelFactory;
  }

  public static void injectMDmmAuthHostService(BasketConfirmActivity instance,
      DMMAuthHostService mDmmAuthHostService) {
    instance.mDmmAuthHostService = mDmmAuthHostService;
  }

  public static void injectMUserSecretsHostService(BasketConfirmActivity instance,
      UserSecretsHostService mUserSecretsHostService) {
    instance.mUserSecretsHostService = mUserSecretsHostService;
  }
}
