/*
 * Injects four fields into a DigitalBookMarkListActivity: the same three as the basket injectors
 * plus a CSAM view model factory. injectMembers resolves the providers in a fixed order, login
 * view model factory, auth host service, user secrets host service, then CSAM view model factory.
 * It hands each value to a static setter that assigns the activity field directly, so each field
 * must be accessible from this package. The setters can also be called one at a time.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalBookMarkListActivity_MembersInjector implements MembersInjector<DigitalBookMarkListActivity> {
  private final Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider;

  private final Provider<DMMAuthHostService> mDmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> mUserSecretsHostServiceProvider;

  /**
   * The fourth provider, absent from the basket injectors, supplies the csamViewModelFactory
   * field. That value can be built by CSAMViewModelFactory_Factory, which resolves its own four
   * providers each time.
   */
  private final Provider<CSAMViewModelFactory> csamViewModelFactoryProvider;

  public DigitalBookMarkListActivity_MembersInjector(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> mUserSecretsHostServiceProvider,
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider) {
    this.mLoginViewModelFactoryProvider = mLoginViewModelFactoryProvider;
    this.mDmmAuthHostServiceProvider = mDmmAuthHostServiceProvider;
    this.mUserSecretsHostServiceProvider = mUserSecretsHostServiceProvider;
    this.csamViewModelFactoryProvider = csamViewModelFactoryProvider;
  }

  /**
   * Static counterpart of the constructor; argument order matches the constructor's.
   */
  public static MembersInjector<DigitalBookMarkListActivity> create(
      Provider<LoginViewModelFactory> mLoginViewModelFactoryProvider,
      Provider<DMMAuthHostService> mDmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> mUserSecretsHostServiceProvider,
      Provider<CSAMViewModelFactory> csamViewModelFactoryProvider) {
    return new DigitalBookMarkListActivity_MembersInjector(mLoginViewModelFactoryProvider, mDmmAuthHostServiceProvider, mUserSecretsHostServiceProvider, csamViewModelFactoryProvider);
  }

  /**
   * Calls get on all four providers on every call, even if the activity already holds values, and
   * overwrites the existing fields.
   */
  @Override
  public void injectMembers(DigitalBookMarkListActivity instance) {
    injectMLoginViewModelFactory(instance, mLoginViewModelFactoryProvider.get());
    injectMDmmAuthHostService(instance, mDmmAuthHostServiceProvider.get());
    injectMUserSecretsHostService(instance, mUserSecretsHostServiceProvider.get());
    injectCsamViewModelFactory(instance, csamViewModelFactoryProvider.get());
  }

  public static void injectMLoginViewModelFactory(DigitalBookMarkListActivity instance,
      LoginViewModelFactory mLoginViewModelFactory) {
    instance.mLoginViewModelFactory = mLoginViewModelFactory;
  }

  public static void injectMDmmAuthHostService(DigitalBookMarkListActivity instance,
      DMMAuthHostService mDmmAuthHostService) {
    instance.mDmmAuthHostService = mDmmAuthHostService;
  }

  public static void injectMUserSecretsHostService(DigitalBookMarkListActivity instance,
      UserSecretsHostService mUserSecretsHostService) {
    instance.mUserSecretsHostService = mUserSecretsHostService;
  }

  /**
   * Sets only csamViewModelFactory, leaving the other three fields as they are.
   */
  public static void injectCsamViewModelFactory(DigitalBookMarkListActivity instance,
      CSAMViewModelFactory csamViewModelFactory) {
    instance.csamViewModelFactory = csamViewModelFactory;
  }
}
