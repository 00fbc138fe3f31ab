/*
 * Builds MediaRouterAreDevicesNearByHostServiceImpl objects for Dagger's dependency graph from a
 * provider of MediaRouterAreDevicesNearByUseCase. Each call to get asks the stored provider for a
 * use case and passes it to the static newInstance, so every call returns a new host service. The
 * static create only wraps a provider in a new factory.
 */
package com.galratix.app.digital.chromecast.hostservice.impl;

import com.galratix.app.digital.chromecast.usecase.MediaRouterAreDevicesNearByUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRouterAreDevicesNearByHostServiceImpl_Factory implements Factory<MediaRouterAreDevicesNearByHostServiceImpl> {
  private final Provider<MediaRouterAreDevicesNearByUseCase> useCaseProvider;

  public MediaRouterAreDevicesNearByHostServiceImpl_Factory(
      Provider<MediaRouterAreDevicesNearByUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MediaRouterAreDevicesNearByHostServiceImpl get() {
    return newInstance(useCaseProvider.get());
  }

  public static MediaRouterAreDevicesNearByHostServiceImpl_Factory create(
      Provider<MediaRouterAreDevicesNearByUseCase> useCase) {
    return new MediaRouterAreDevicesNearByHostServiceImpl_Factory(useCase);
  }

  public static MediaRouterAreDevicesNearByHostServiceImpl newInstance(
      MediaRouterAreDevicesNearByUseCase useCase) {
    return new MediaRouterAreDevicesNearByHostServiceImpl(useCase);
  }
}
