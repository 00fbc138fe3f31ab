/*
 * Supplies ProxyUrlRepositoryImpl instances to the dependency graph from three providers: the
 * DigitalApi client, the user-agent generator and the user secrets host service. The graph obtains
 * the factory through create, and each get resolves the three providers in that order and passes
 * the values to newInstance, which calls the constructor.
 */
package com.galratix.app.digital.player.infra.impl.domain;

import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.api.client.UserAgentGenerator;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ProxyUrlRepositoryImpl from the providers' current values; the component scopes it.
 */
public final class ProxyUrlRepositoryImpl_Factory implements Factory<ProxyUrlRepositoryImpl> {
  private final Provider<DigitalApi> apiProvider;

  private final Provider<UserAgentGenerator> userAgentGeneratorProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public ProxyUrlRepositoryImpl_Factory(Provider<DigitalApi> apiProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.apiProvider = apiProvider;
    this.userAgentGeneratorProvider = userAgentGeneratorProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public ProxyUrlRepositoryImpl get() {
    // Resolves the providers anew on each call; one that throws ends the call before the
    // repository is built.
    return newInstance(apiProvider.get(), userAgentGeneratorProvider.get(), userSecretsHostServiceProvider.get());
  }

  public static ProxyUrlRepositoryImpl_Factory create(Provider<DigitalApi> apiProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new ProxyUrlRepositoryImpl_Factory(apiProvider, userAgentGeneratorProvider, userSecretsHostServiceProvider);
  }

  /**
   * Takes the values in the same order as the providers; the three types differ, so swapping
   * arguments does not compile.
   */
  public static ProxyUrlRepositoryImpl newInstance(DigitalApi api, UserAgentGenerator userAgentGenerator, UserSecretsHostService userSecretsHostService) {
    return new ProxyUrlRepositoryImpl(api, userAgentGenerator, userSecretsHostService);
  }
}
