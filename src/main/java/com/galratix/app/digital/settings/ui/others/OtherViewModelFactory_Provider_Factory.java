/*
 * Supplies OtherViewModelFactory.Provider objects by combining four dependencies: the Application,
 * an app-update fetch service, the auth host service and an error handler. Each get() call
 * resolves every held provider again and passes the four values to newInstance, which calls the
 * Provider constructor. create and the public constructor build the same factory. newInstance lets
 * callers build a Provider straight from values they already hold.
 */
package com.galratix.app.digital.settings.ui.others;

import android.app.Application;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherViewModelFactory_Provider_Factory implements Factory<OtherViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OtherViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.fetchAppUpdateDataServiceProvider = fetchAppUpdateDataServiceProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OtherViewModelFactory.Provider get() {
    // The providers are resolved left to right on every call. A provider that builds a new object
    // each time therefore yields fresh dependencies for each Provider this returns.
    return newInstance(applicationProvider.get(), fetchAppUpdateDataServiceProvider.get(), dmmAuthHostServiceProvider.get(), errorHandlerProvider.get());
  }

  public static OtherViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider,
      Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OtherViewModelFactory_Provider_Factory(applicationProvider, fetchAppUpdateDataServiceProvider, dmmAuthHostServiceProvider, errorHandlerProvider);
  }

  public static OtherViewModelFactory.Provider newInstance(Application application,
      FetchAppUpdateDataService fetchAppUpdateDataService, DMMAuthHostService dmmAuthHostService,
      ErrorHandler errorHandler) {
    // No checks happen here. Whatever values arrive are passed straight to the constructor in the
    // same order as newInstance's parameters.
    return new OtherViewModelFactory.Provider(application, fetchAppUpdateDataService, dmmAuthHostService, errorHandler);
  }
}
