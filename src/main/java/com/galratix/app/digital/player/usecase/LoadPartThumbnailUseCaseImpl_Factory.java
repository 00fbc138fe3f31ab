/*
 * Builds LoadPartThumbnailUseCaseImpl objects from two Providers, one for PlayerRepository and one
 * for PartThumbnailRepository. Each get() fetches both repositories and passes them to
 * newInstance, so every call constructs a new use case.
 */
package com.galratix.app.digital.player.usecase;

import com.galratix.app.digital.player.domain.repository.PartThumbnailRepository;
import com.galratix.app.digital.player.domain.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPartThumbnailUseCaseImpl_Factory implements Factory<LoadPartThumbnailUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<PartThumbnailRepository> partThumbnailRepositoryProvider;

  public LoadPartThumbnailUseCaseImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PartThumbnailRepository> partThumbnailRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.partThumbnailRepositoryProvider = partThumbnailRepositoryProvider;
  }

  @Override
  public LoadPartThumbnailUseCaseImpl get() {
    // Both get() calls run on each request: the player repository is fetched first, then the part
    // thumbnail repository, matching the use case constructor's parameter order.
    return newInstance(playerRepositoryProvider.get(), partThumbnailRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the two Providers in the same order.
   */
  public static LoadPartThumbnailUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PartThumbnailRepository> partThumbnailRepositoryProvider) {
    return new LoadPartThumbnailUseCaseImpl_Factory(playerRepositoryProvider, partThumbnailRepositoryProvider);
  }

  public static LoadPartThumbnailUseCaseImpl newInstance(PlayerRepository playerRepository,
      PartThumbnailRepository partThumbnailRepository) {
    return new LoadPartThumbnailUseCaseImpl(playerRepository, partThumbnailRepository);
  }
}
