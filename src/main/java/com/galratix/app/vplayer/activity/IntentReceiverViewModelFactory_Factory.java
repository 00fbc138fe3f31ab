/*
 * Builds IntentReceiverViewModelFactory objects for Dagger. The providers for the application, the
 * auth host service, the user secrets host service and the error handler are stored at
 * construction. get() pulls one value from each provider, in that order, and hands them to
 * newInstance, which calls the view model factory's constructor. Nothing is cached here, so each
 * get() constructs a new IntentReceiverViewModelFactory.
 */
package com.galratix.app.vplayer.activity;

import android.app.Application;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentReceiverViewModelFactory_Factory implements Factory<IntentReceiverViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;
  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public IntentReceiverViewModelFactory_Factory(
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
   * Each call reads all four providers afresh; a provider that throws stops construction before
   * the view model factory exists.
   */
  @Override
  public IntentReceiverViewModelFactory get() {
    return newInstance(
        applicationProvider.get(),
        dmmAuthHostServiceProvider.get(),
        userSecretsHostServiceProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Same as the constructor, taking the same four providers in the same order.
   */
  public static IntentReceiverViewModelFactory_Factory create(
          Provider<Application> applicationProvider,
          Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
          Provider<UserSecretsHostService> userSecretsHostServiceProvider,
          Provider<ErrorHandler> errorHandlerProvider) {
    return new IntentReceiverViewModelFactory_Factory(applicationProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider, errorHandlerProvider);
  }

  /**
   * Bypasses the providers entirely: callers supply the four dependencies themselves, in the same
   * order as the IntentReceiverViewModelFactory constructor.
   */
  public static IntentReceiverViewModelFactory newInstance(Application application, DMMAuthHostService dmmAuthHostService, UserSecretsHostService userSecretsHostService, ErrorHandler errorHandler) {
    return new IntentReceiverViewModelFactory(application, dmmAuthHostService, userSecretsHostService, errorHandler);
  }
}
