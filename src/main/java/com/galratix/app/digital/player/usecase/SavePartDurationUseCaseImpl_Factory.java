/*
 * Builds SavePartDurationUseCaseImpl objects from a PlayerRepository Provider. Each get() call
 * fetches the repository and passes it to newInstance, which constructs a new use case.
 */
package com.galratix.app.digital.player.usecase;

import com.galratix.app.digital.player.domain.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePartDurationUseCaseImpl_Factory implements Factory<SavePartDurationUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public SavePartDurationUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider) {
    // Only the Provider is stored; the repository is not fetched until get() runs.
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public SavePartDurationUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor.
   */
  public static SavePartDurationUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new SavePartDurationUseCaseImpl_Factory(playerRepositoryProvider);
  }

  public static SavePartDurationUseCaseImpl newInstance(PlayerRepository playerRepository) {
    return new SavePartDurationUseCaseImpl(playerRepository);
  }
}
