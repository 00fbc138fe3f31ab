/*
 * Builds GetProxyUrlUseCaseImpl objects from a ProxyUrlRepository Provider. get() pulls the
 * repository each time and hands it to newInstance, so every call yields a new use case.
 */
package com.galratix.app.digital.player.usecase;

import com.galratix.app.digital.player.domain.repository.ProxyUrlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProxyUrlUseCaseImpl_Factory implements Factory<GetProxyUrlUseCaseImpl> {
  private final Provider<ProxyUrlRepository> proxyUrlRepositoryProvider;

  public GetProxyUrlUseCaseImpl_Factory(
      Provider<ProxyUrlRepository> proxyUrlRepositoryProvider) {
    this.proxyUrlRepositoryProvider = proxyUrlRepositoryProvider;
  }

  @Override
  public GetProxyUrlUseCaseImpl get() {
    // The repository is resolved here rather than in the constructor, so it is not requested until
    // a use case is first needed.
    return newInstance(proxyUrlRepositoryProvider.get());
  }

  public static GetProxyUrlUseCaseImpl_Factory create(
      Provider<ProxyUrlRepository> proxyUrlRepositoryProvider) {
    return new GetProxyUrlUseCaseImpl_Factory(proxyUrlRepositoryProvider);
  }

  public static GetProxyUrlUseCaseImpl newInstance(ProxyUrlRepository proxyUrlRepository) {
    return new GetProxyUrlUseCaseImpl(proxyUrlRepository);
  }
}
