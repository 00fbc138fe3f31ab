/*
 * Creates StreamProxyUrlRepositoryImpl instances from a DigitalApi and a UserSecretsHostService
 * along the same path as the other repository factories. create or the constructor stores both
 * suppliers. get resolves them, API first, and newInstance calls the repository constructor with
 * the two values.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository;

import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamProxyUrlRepositoryImpl_Factory implements Factory<StreamProxyUrlRepositoryImpl> {
  private final Provider<DigitalApi> apiProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public StreamProxyUrlRepositoryImpl_Factory(Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.apiProvider = apiProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public StreamProxyUrlRepositoryImpl get() {
    // A new repository comes back on every call. Whether the API client and secrets service are
    // shared between those repositories depends on the suppliers, not on this class.
    return newInstance(apiProvider.get(), userSecretsHostServiceProvider.get());
  }

  public static StreamProxyUrlRepositoryImpl_Factory create(Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new StreamProxyUrlRepositoryImpl_Factory(apiProvider, userSecretsHostServiceProvider);
  }

  public static StreamProxyUrlRepositoryImpl newInstance(DigitalApi api,
      UserSecretsHostService userSecretsHostService) {
    return new StreamProxyUrlRepositoryImpl(api, userSecretsHostService);
  }
}
