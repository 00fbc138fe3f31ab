/*
 * Builds DownloadRelatedHostServiceImpl for dependency injection from five providers. The
 * constructor, or create, only stores the providers. get resolves each provider at call time and
 * passes the results to newInstance, which calls the service constructor. Nothing is cached here,
 * so every get call returns a new service built from whatever the providers return at that moment.
 */
package com.galratix.app.download.hostservice;

import android.app.Application;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.download.domain.repository.DownloadProxyUrlRepository;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadRelatedHostServiceImpl_Factory implements Factory<DownloadRelatedHostServiceImpl> {
  // Supplies the Application that becomes the service's first constructor argument.
  private final Provider<Application> applicationProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DownloadProxyUrlRepository> downloadProxyUrlRepositoryProvider;

  private final Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  // Only stores the providers; none of them is resolved until get runs.
  public DownloadRelatedHostServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DownloadProxyUrlRepository> downloadProxyUrlRepositoryProvider,
      Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.downloadProxyUrlRepositoryProvider = downloadProxyUrlRepositoryProvider;
    this.getIsDownloadWithWiFiOnlyHostServiceProvider = getIsDownloadWithWiFiOnlyHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public DownloadRelatedHostServiceImpl get() {
    // Calls each provider in parameter order, application first and user secrets last, then builds
    // the service from those five values.
    return newInstance(applicationProvider.get(), errorHandlerProvider.get(), downloadProxyUrlRepositoryProvider.get(), getIsDownloadWithWiFiOnlyHostServiceProvider.get(), userSecretsHostServiceProvider.get());
  }

  // Static counterpart of the constructor, taking the same providers in the same order.
  public static DownloadRelatedHostServiceImpl_Factory create(
      Provider<Application> applicationProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<DownloadProxyUrlRepository> downloadProxyUrlRepositoryProvider,
      Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new DownloadRelatedHostServiceImpl_Factory(applicationProvider, errorHandlerProvider, downloadProxyUrlRepositoryProvider, getIsDownloadWithWiFiOnlyHostServiceProvider, userSecretsHostServiceProvider);
  }

  // Builds the service directly from values that are already resolved. The argument order here
  // must match the service constructor, because all five are passed through in place.
  public static DownloadRelatedHostServiceImpl newInstance(Application application,
      ErrorHandler errorHandler, DownloadProxyUrlRepository downloadProxyUrlRepository,
      GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService,
      UserSecretsHostService userSecretsHostService) {
    return new DownloadRelatedHostServiceImpl(application, errorHandler, downloadProxyUrlRepository, getIsDownloadWithWiFiOnlyHostService, userSecretsHostService);
  }
}
