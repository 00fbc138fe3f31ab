/*
 * Supplies SimultaneousWatchRepositoryImpl instances to the dependency graph from a single
 * provider of the SimultaneousWatchApi client: create builds the factory, get resolves the client
 * and newInstance passes it to the constructor.
 */
package com.galratix.app.digital.player.infra.impl.domain;

import com.galratix.app.digital.api.client.SimultaneousWatchApi;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SimultaneousWatchRepositoryImpl from the providers' current values.
 */
public final class SimultaneousWatchRepositoryImpl_Factory implements Factory<SimultaneousWatchRepositoryImpl> {
  private final Provider<SimultaneousWatchApi> simultaneousWatchApiProvider;

  public SimultaneousWatchRepositoryImpl_Factory(Provider<SimultaneousWatchApi> simultaneousWatchApiProvider) {
    this.simultaneousWatchApiProvider = simultaneousWatchApiProvider;
  }

  @Override
  public SimultaneousWatchRepositoryImpl get() {
    // The client is asked for on every call, not once when the factory is made.
    return newInstance(simultaneousWatchApiProvider.get());
  }

  public static SimultaneousWatchRepositoryImpl_Factory create(Provider<SimultaneousWatchApi> simultaneousWatchApiProvider) {
    return new SimultaneousWatchRepositoryImpl_Factory(simultaneousWatchApiProvider);
  }

  /**
   * Builds from a client already in hand.
   */
  public static SimultaneousWatchRepositoryImpl newInstance(SimultaneousWatchApi simultaneousWatchApi) {
    return new SimultaneousWatchRepositoryImpl(simultaneousWatchApi);
  }
}
