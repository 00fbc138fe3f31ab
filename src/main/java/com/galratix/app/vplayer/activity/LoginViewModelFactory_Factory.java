/*
 * Builds LoginViewModelFactory objects for Dagger from four dependencies: the application, the
 * auth host service, the user secrets host service and the error handler. get() reads each stored
 * provider once, in declaration order, and passes the values to newInstance, which runs the
 * LoginViewModelFactory constructor. Nothing is kept between calls, so each get() produces a new
 * LoginViewModelFactory.
 */
package com.galratix.app.vplayer.activity;

import android.app.Application;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LoginViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Provider lookups happen here rather than in the constructor, so building this factory does not
   * yet create any of the dependencies.
   */
  @Override
  public LoginViewModelFactory get() {
    return newInstance(
        applicationProvider.get(),
        dmmAuthHostServiceProvider.get(),
        userSecretsHostServiceProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static counterpart to the constructor, with identical parameter order.
   */
  public static LoginViewModelFactory_Factory create(
          Provider<Application> applicationProvider,
          Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
          Provider<UserSecretsHostService> userSecretsHostServiceProvider,
          Provider<ErrorHandler> errorHandlerProvider) {
    return new LoginViewModelFactory_Factory(applicationProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider, errorHandlerProvider);
  }

  /**
   * Usable without Dagger: callers pass ready objects, and no provider is consulted.
   */
  public static LoginViewModelFactory newInstance(Application application, DMMAuthHostService dmmAuthHostService, UserSecretsHostService userSecretsHostService, ErrorHandler errorHandler) {
    return new LoginViewModelFactory(application, dmmAuthHostService, userSecretsHostService, errorHandler);
  }
}
