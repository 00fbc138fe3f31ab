/*
 * Supplies UpdateWindowOrientationUseCaseImpl instances to Dagger. Each get() builds a new use
 * case around a PlayerRepository taken from the held provider, so nothing is cached here.
 */
package com.galratix.app.digital.player.usecase.impl;

import com.galratix.app.digital.player.domain.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateWindowOrientationUseCaseImpl_Factory implements Factory<UpdateWindowOrientationUseCaseImpl> {
  private final Provider<PlayerRepository> repoProvider;

  public UpdateWindowOrientationUseCaseImpl_Factory(Provider<PlayerRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateWindowOrientationUseCaseImpl get() {
    // The provider is asked on every call, so the repository is resolved when a use case is
    // requested, not when the factory is built.
    return newInstance(repoProvider.get());
  }

  public static UpdateWindowOrientationUseCaseImpl_Factory create(
      Provider<PlayerRepository> repoProvider) {
    return new UpdateWindowOrientationUseCaseImpl_Factory(repoProvider);
  }

  public static UpdateWindowOrientationUseCaseImpl newInstance(PlayerRepository repo) {
    return new UpdateWindowOrientationUseCaseImpl(repo);
  }
}
