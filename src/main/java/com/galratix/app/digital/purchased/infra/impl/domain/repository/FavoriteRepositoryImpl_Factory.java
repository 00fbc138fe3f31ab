/*
 * Builds FavoriteRepositoryImpl objects from two stored suppliers, one for a DigitalApi and one
 * for a UserSecretsHostService. The constructor and create only keep the suppliers. get reads one
 * value from each supplier and hands both to newInstance, which calls the repository constructor.
 * Code that already holds both dependencies can call newInstance directly and skip the suppliers.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository;

import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  private final Provider<DigitalApi> apiProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public FavoriteRepositoryImpl_Factory(Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.apiProvider = apiProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    // Each call reads both suppliers again and returns a new repository, API first and secrets
    // service second.
    return newInstance(apiProvider.get(), userSecretsHostServiceProvider.get());
  }

  public static FavoriteRepositoryImpl_Factory create(Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new FavoriteRepositoryImpl_Factory(apiProvider, userSecretsHostServiceProvider);
  }

  public static FavoriteRepositoryImpl newInstance(DigitalApi api,
      UserSecretsHostService userSecretsHostService) {
    return new FavoriteRepositoryImpl(api, userSecretsHostService);
  }
}
