/*
 * Builds FetchSeekThumbnailUseCaseImpl objects from a PlayerRepository Provider. get() fetches the
 * repository and passes it to newInstance, so each get() call constructs a new use case.
 */
package com.galratix.app.digital.player.usecase;

import com.galratix.app.digital.player.domain.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSeekThumbnailUseCaseImpl_Factory implements Factory<FetchSeekThumbnailUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public FetchSeekThumbnailUseCaseImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public FetchSeekThumbnailUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get());
  }

  public static FetchSeekThumbnailUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new FetchSeekThumbnailUseCaseImpl_Factory(playerRepositoryProvider);
  }

  /**
   * Static constructor wrapper that lets callers build the use case from a repository they already
   * hold, bypassing the Provider.
   */
  public static FetchSeekThumbnailUseCaseImpl newInstance(PlayerRepository playerRepository) {
    return new FetchSeekThumbnailUseCaseImpl(playerRepository);
  }
}
