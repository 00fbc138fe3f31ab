/*
 * Supplies NavigationViewModelFactory.Provider objects to a Dagger graph. The constructor or
 * create only stores the three providers. Each get() then resolves an Application, a
 * NavigationRepository and an ErrorHandler and hands them to newInstance, which calls the Provider
 * constructor.
 */
package com.galratix.app.vplayer.viewmodel;

import android.app.Application;

import com.galratix.app.error.ErrorHandler;
import com.galratix.app.vplayer.repository.NavigationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationViewModelFactory_Provider_Factory implements Factory<NavigationViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NavigationViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NavigationViewModelFactory.Provider get() {
    // Every call asks all three providers again and builds a new Provider object, so any sharing
    // of the dependencies depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), navigationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static NavigationViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Wraps the providers without resolving any of them; resolution waits until get().
    return new NavigationViewModelFactory_Provider_Factory(applicationProvider, navigationRepositoryProvider, errorHandlerProvider);
  }

  public static NavigationViewModelFactory.Provider newInstance(Application application,
      NavigationRepository navigationRepository, ErrorHandler errorHandler) {
    // Builds straight from already resolved dependencies, so callers can skip the providers.
    return new NavigationViewModelFactory.Provider(application, navigationRepository, errorHandler);
  }
}
