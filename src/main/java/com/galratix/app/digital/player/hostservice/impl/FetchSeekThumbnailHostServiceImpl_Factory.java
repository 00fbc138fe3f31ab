/*
 * Supplies FetchSeekThumbnailHostServiceImpl through Dagger's Factory contract. It keeps a
 * Provider of FetchSeekThumbnailUseCase, and get pulls a use case from it and passes that to
 * newInstance, which runs the constructor. The static create method builds the factory from a
 * provider, while newInstance serves callers that already hold a use case.
 */
package com.galratix.app.digital.player.hostservice.impl;

import com.galratix.app.digital.player.usecase.FetchSeekThumbnailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSeekThumbnailHostServiceImpl_Factory implements Factory<FetchSeekThumbnailHostServiceImpl> {
  private final Provider<FetchSeekThumbnailUseCase> fetchSeekThumbnailUseCaseProvider;

  public FetchSeekThumbnailHostServiceImpl_Factory(
      Provider<FetchSeekThumbnailUseCase> fetchSeekThumbnailUseCaseProvider) {
    this.fetchSeekThumbnailUseCaseProvider = fetchSeekThumbnailUseCaseProvider;
  }

  @Override
  public FetchSeekThumbnailHostServiceImpl get() {
    // The use case is fetched at get time rather than at construction, so the factory can exist
    // before its dependency is ready; every call returns a new service.
    return newInstance(fetchSeekThumbnailUseCaseProvider.get());
  }

  public static FetchSeekThumbnailHostServiceImpl_Factory create(
      Provider<FetchSeekThumbnailUseCase> fetchSeekThumbnailUseCaseProvider) {
    return new FetchSeekThumbnailHostServiceImpl_Factory(fetchSeekThumbnailUseCaseProvider);
  }

  public static FetchSeekThumbnailHostServiceImpl newInstance(
      FetchSeekThumbnailUseCase fetchSeekThumbnailUseCase) {
    return new FetchSeekThumbnailHostServiceImpl(fetchSeekThumbnailUseCase);
  }
}
