/*
 * Builds the OkHttpClient for the streaming player for Dagger. get() takes a default client from
 * its provider and passes it to the module's streamingPlayerHttpClient method. The static create
 * and streamingPlayerHttpClient methods let callers build the factory or run the module method
 * directly.
 */
package com.galratix.app.digital.player.infra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InfraModule_ProvidesModule_StreamingPlayerHttpClientFactory implements Factory<OkHttpClient> {
  private final InfraModule.ProvidesModule module;

  private final Provider<OkHttpClient> defaultClientProvider;

  public InfraModule_ProvidesModule_StreamingPlayerHttpClientFactory(
      InfraModule.ProvidesModule module, Provider<OkHttpClient> defaultClientProvider) {
    this.module = module;
    this.defaultClientProvider = defaultClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is asked again on every get(), so whether the default client is shared depends
    // on how that provider is scoped.
    return streamingPlayerHttpClient(module, defaultClientProvider.get());
  }

  public static InfraModule_ProvidesModule_StreamingPlayerHttpClientFactory create(
      InfraModule.ProvidesModule module, Provider<OkHttpClient> defaultClientProvider) {
    return new InfraModule_ProvidesModule_StreamingPlayerHttpClientFactory(module, defaultClientProvider);
  }

  public static OkHttpClient streamingPlayerHttpClient(InfraModule.ProvidesModule instance,
      OkHttpClient defaultClient) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing client fails
    // here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.streamingPlayerHttpClient(defaultClient));
  }
}
