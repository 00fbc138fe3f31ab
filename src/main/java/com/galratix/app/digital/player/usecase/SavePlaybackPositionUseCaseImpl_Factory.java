/*
 * Builds SavePlaybackPositionUseCaseImpl objects from a PlayerRepository Provider. get() fetches
 * the repository on every call and passes it to newInstance, so no use case instance is cached
 * here.
 */
package com.galratix.app.digital.player.usecase;

import com.galratix.app.digital.player.domain.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePlaybackPositionUseCaseImpl_Factory implements Factory<SavePlaybackPositionUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public SavePlaybackPositionUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public SavePlaybackPositionUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get());
  }

  public static SavePlaybackPositionUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new SavePlaybackPositionUseCaseImpl_Factory(playerRepositoryProvider);
  }

  public static SavePlaybackPositionUseCaseImpl newInstance(PlayerRepository playerRepository) {
    // newInstance can also be called directly with a repository already in hand, skipping the
    // Provider entirely.
    return new SavePlaybackPositionUseCaseImpl(playerRepository);
  }
}
