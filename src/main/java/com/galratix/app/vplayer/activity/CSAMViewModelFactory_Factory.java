/*
 * Builds a CSAMViewModelFactory from four providers. The constructor and create only store the
 * providers, so nothing is resolved until get is called. get then takes one value each from the
 * application, auth host service, user secrets host service and error handler providers and passes
 * them through newInstance in that order.
 */
package com.galratix.app.vplayer.activity;

import android.app.Application;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CSAMViewModelFactory_Factory implements Factory<CSAMViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CSAMViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call resolves the providers again and constructs a new CSAMViewModelFactory; nothing is
   * cached here.
   */
  @Override
  public CSAMViewModelFactory get() {
    return newInstance(applicationProvider.get(), dmmAuthHostServiceProvider.get(), userSecretsHostServiceProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor for code that wires bindings from providers.
   */
  public static CSAMViewModelFactory_Factory create(Provider<Application> applicationProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CSAMViewModelFactory_Factory(applicationProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider, errorHandlerProvider);
  }

  /**
   * Builds directly from ready values without providers; the argument order must match the
   * CSAMViewModelFactory constructor.
   */
  public static CSAMViewModelFactory newInstance(Application application,
      DMMAuthHostService dmmAuthHostService, UserSecretsHostService userSecretsHostService,
      ErrorHandler errorHandler) {
    return new CSAMViewModelFactory(application, dmmAuthHostService, userSecretsHostService, errorHandler);
  }
}
