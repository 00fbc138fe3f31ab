/*
 * Builds DeleteSeekThumbnailCacheHostServiceImpl through Dagger's Factory interface, resolving a
 * PlayerRepository from its Provider whenever get is called. create wraps a provider in a new
 * factory. newInstance is the plain constructor call that get delegates to, so the service can
 * also be built from a repository that is already resolved.
 */
package com.galratix.app.digital.player.hostservice.impl;

import com.galratix.app.digital.player.domain.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSeekThumbnailCacheHostServiceImpl_Factory implements Factory<DeleteSeekThumbnailCacheHostServiceImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public DeleteSeekThumbnailCacheHostServiceImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public DeleteSeekThumbnailCacheHostServiceImpl get() {
    // The provider is queried on every call and each call makes a new service; whether those
    // services share one repository depends on the provider's scoping.
    return newInstance(playerRepositoryProvider.get());
  }

  public static DeleteSeekThumbnailCacheHostServiceImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new DeleteSeekThumbnailCacheHostServiceImpl_Factory(playerRepositoryProvider);
  }

  public static DeleteSeekThumbnailCacheHostServiceImpl newInstance(
      PlayerRepository playerRepository) {
    return new DeleteSeekThumbnailCacheHostServiceImpl(playerRepository);
  }
}
