/*
 * Creates SavePlaybackPositionHostServiceImpl for Dagger, implementing Factory. It stores a
 * Provider of SavePlaybackPositionUseCase. get resolves a use case from that provider and forwards
 * it to the static newInstance constructor wrapper. create offers a static way to build the
 * factory, and newInstance can also be called directly with a ready use case.
 */
package com.galratix.app.digital.player.hostservice.impl;

import com.galratix.app.digital.player.usecase.SavePlaybackPositionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePlaybackPositionHostServiceImpl_Factory implements Factory<SavePlaybackPositionHostServiceImpl> {
  private final Provider<SavePlaybackPositionUseCase> savePlaybackPositionUseCaseProvider;

  public SavePlaybackPositionHostServiceImpl_Factory(
      Provider<SavePlaybackPositionUseCase> savePlaybackPositionUseCaseProvider) {
    this.savePlaybackPositionUseCaseProvider = savePlaybackPositionUseCaseProvider;
  }

  @Override
  public SavePlaybackPositionHostServiceImpl get() {
    // A new service is built on every call; the provider alone decides whether the same use case
    // instance is passed each time.
    return newInstance(savePlaybackPositionUseCaseProvider.get());
  }

  public static SavePlaybackPositionHostServiceImpl_Factory create(
      Provider<SavePlaybackPositionUseCase> savePlaybackPositionUseCaseProvider) {
    return new SavePlaybackPositionHostServiceImpl_Factory(savePlaybackPositionUseCaseProvider);
  }

  public static SavePlaybackPositionHostServiceImpl newInstance(
      SavePlaybackPositionUseCase savePlaybackPositionUseCase) {
    return new SavePlaybackPositionHostServiceImpl(savePlaybackPositionUseCase);
  }
}
