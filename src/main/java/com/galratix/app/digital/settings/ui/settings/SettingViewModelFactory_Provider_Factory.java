/*
 * Produces SettingViewModelFactory.Provider objects from the Application, a purchased-cache
 * caching-status service, an auth host service and an error handler. The constructor and create
 * only store the four Providers. get resolves each of them and hands the results to newInstance,
 * which calls the constructor, so nothing is built before get runs.
 */
package com.galratix.app.digital.settings.ui.settings;

import android.app.Application;

import com.galratix.app.common.purchased.GetPurchasedCachingStatusService;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModelFactory_Provider_Factory implements Factory<SettingViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetPurchasedCachingStatusService> getPurchasedCachingStatusServiceProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SettingViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<GetPurchasedCachingStatusService> getPurchasedCachingStatusServiceProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.getPurchasedCachingStatusServiceProvider = getPurchasedCachingStatusServiceProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SettingViewModelFactory.Provider get() {
    // No caching here: every get yields a new object, and each dependency is resolved again
    // according to its own Provider's scope.
    return newInstance(applicationProvider.get(), getPurchasedCachingStatusServiceProvider.get(), dmmAuthHostServiceProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it does no null checks on the Providers.
   */
  public static SettingViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetPurchasedCachingStatusService> getPurchasedCachingStatusServiceProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SettingViewModelFactory_Provider_Factory(applicationProvider, getPurchasedCachingStatusServiceProvider, dmmAuthHostServiceProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the object directly, without any
   * Provider.
   */
  public static SettingViewModelFactory.Provider newInstance(Application application,
      GetPurchasedCachingStatusService getPurchasedCachingStatusService,
      DMMAuthHostService dmmAuthHostService, ErrorHandler errorHandler) {
    return new SettingViewModelFactory.Provider(application, getPurchasedCachingStatusService, dmmAuthHostService, errorHandler);
  }
}
