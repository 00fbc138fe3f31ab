/*
 * Produces GetServerTimeRepositoryImpl objects: get reads a DigitalApi from the stored supplier
 * and passes it to newInstance, which calls the constructor, so every get returns a new
 * repository.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository;

import com.galratix.app.digital.api.client.DigitalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServerTimeRepositoryImpl_Factory implements Factory<GetServerTimeRepositoryImpl> {
  private final Provider<DigitalApi> apiProvider;

  public GetServerTimeRepositoryImpl_Factory(Provider<DigitalApi> apiProvider) {
    // The supplier is stored without a null check, so a null supplier fails only once get runs.
    this.apiProvider = apiProvider;
  }

  @Override
  public GetServerTimeRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static GetServerTimeRepositoryImpl_Factory create(Provider<DigitalApi> apiProvider) {
    return new GetServerTimeRepositoryImpl_Factory(apiProvider);
  }

  public static GetServerTimeRepositoryImpl newInstance(DigitalApi api) {
    return new GetServerTimeRepositoryImpl(api);
  }
}
