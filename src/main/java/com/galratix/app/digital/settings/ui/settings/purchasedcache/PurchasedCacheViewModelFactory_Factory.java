/*
 * Produces PurchasedCacheViewModelFactory objects from five dependencies: the Application,
 * services for the purchased-cache caching status and for fetching all purchased items, an error
 * handler, and a user-secrets host service. Providers are stored at construction and only resolved
 * in get, which passes the values to newInstance. Each get call yields a new factory object.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache;

import android.app.Application;

import com.galratix.app.common.purchased.FetchAllPurchasedService;
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, a Provider that holds no instance itself.
 */
public final class PurchasedCacheViewModelFactory_Factory implements Factory<PurchasedCacheViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetPurchasedCachingStatusService> getPurchasedCachingStatusServiceProvider;

  private final Provider<FetchAllPurchasedService> fetchAllPurchasedServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public PurchasedCacheViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<GetPurchasedCachingStatusService> getPurchasedCachingStatusServiceProvider,
      Provider<FetchAllPurchasedService> fetchAllPurchasedServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.getPurchasedCachingStatusServiceProvider = getPurchasedCachingStatusServiceProvider;
    this.fetchAllPurchasedServiceProvider = fetchAllPurchasedServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public PurchasedCacheViewModelFactory get() {
    // Arguments follow newInstance's parameter order, with the error handler before the
    // user-secrets service; every get resolves all five Providers again, so unscoped dependencies
    // are recreated each time.
    return newInstance(applicationProvider.get(), getPurchasedCachingStatusServiceProvider.get(), fetchAllPurchasedServiceProvider.get(), errorHandlerProvider.get(), userSecretsHostServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor used when wiring; no null checks are performed.
   */
  public static PurchasedCacheViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetPurchasedCachingStatusService> getPurchasedCachingStatusServiceProvider,
      Provider<FetchAllPurchasedService> fetchAllPurchasedServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new PurchasedCacheViewModelFactory_Factory(applicationProvider, getPurchasedCachingStatusServiceProvider, fetchAllPurchasedServiceProvider, errorHandlerProvider, userSecretsHostServiceProvider);
  }

  /**
   * Builds the view-model factory directly from already resolved dependencies, for callers that
   * hold no Providers.
   */
  public static PurchasedCacheViewModelFactory newInstance(Application application,
      GetPurchasedCachingStatusService getPurchasedCachingStatusService,
      FetchAllPurchasedService fetchAllPurchasedService, ErrorHandler errorHandler,
      UserSecretsHostService userSecretsHostService) {
    return new PurchasedCacheViewModelFactory(application, getPurchasedCachingStatusService, fetchAllPurchasedService, errorHandler, userSecretsHostService);
  }
}
