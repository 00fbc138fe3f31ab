/*
 * Builds FaqViewModelFactory.Provider objects for Dagger from an auth host service and an error
 * handler. get() resolves both held providers on each call and hands the values to newInstance.
 * newInstance can also be called directly when the caller already has both dependencies. create is
 * a static alternative to the public constructor.
 */
package com.galratix.app.digital.settings.ui.others.faq;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqViewModelFactory_Provider_Factory implements Factory<FaqViewModelFactory.Provider> {
  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public FaqViewModelFactory_Provider_Factory(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FaqViewModelFactory.Provider get() {
    // The auth service is resolved before the error handler, matching newInstance's parameter
    // order. Neither value is checked before use.
    return newInstance(dmmAuthHostServiceProvider.get(), errorHandlerProvider.get());
  }

  public static FaqViewModelFactory_Provider_Factory create(
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new FaqViewModelFactory_Provider_Factory(dmmAuthHostServiceProvider, errorHandlerProvider);
  }

  public static FaqViewModelFactory.Provider newInstance(DMMAuthHostService dmmAuthHostService,
      ErrorHandler errorHandler) {
    return new FaqViewModelFactory.Provider(dmmAuthHostService, errorHandler);
  }
}
