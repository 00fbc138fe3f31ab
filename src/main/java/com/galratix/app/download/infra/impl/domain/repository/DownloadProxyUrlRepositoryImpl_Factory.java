/*
 * Supplies DownloadProxyUrlRepositoryImpl for dependency injection from a DigitalApi provider and
 * a UserSecretsHostService provider. get resolves both on each call, the API first, and
 * newInstance passes them to the repository constructor, so each call returns a new repository.
 */
package com.galratix.app.download.infra.impl.domain.repository;

import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadProxyUrlRepositoryImpl_Factory implements Factory<DownloadProxyUrlRepositoryImpl> {
  private final Provider<DigitalApi> apiProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  // Stores both providers without resolving either one.
  public DownloadProxyUrlRepositoryImpl_Factory(Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.apiProvider = apiProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public DownloadProxyUrlRepositoryImpl get() {
    return newInstance(apiProvider.get(), userSecretsHostServiceProvider.get());
  }

  public static DownloadProxyUrlRepositoryImpl_Factory create(
      Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new DownloadProxyUrlRepositoryImpl_Factory(apiProvider, userSecretsHostServiceProvider);
  }

  public static DownloadProxyUrlRepositoryImpl newInstance(DigitalApi api,
      UserSecretsHostService userSecretsHostService) {
    // The argument order, API then user secrets, matches the repository constructor.
    return new DownloadProxyUrlRepositoryImpl(api, userSecretsHostService);
  }
}
