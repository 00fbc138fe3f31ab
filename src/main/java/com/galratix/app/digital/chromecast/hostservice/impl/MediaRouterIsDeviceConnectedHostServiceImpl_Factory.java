/*
 * Supplies MediaRouterIsDeviceConnectedHostServiceImpl instances to Dagger, using a
 * MediaRouterIsDeviceConnectedUseCase taken from the provider held since construction.
 */
package com.galratix.app.digital.chromecast.hostservice.impl;

import com.galratix.app.digital.chromecast.usecase.MediaRouterIsDeviceConnectedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRouterIsDeviceConnectedHostServiceImpl_Factory implements Factory<MediaRouterIsDeviceConnectedHostServiceImpl> {
  private final Provider<MediaRouterIsDeviceConnectedUseCase> useCaseProvider;

  public MediaRouterIsDeviceConnectedHostServiceImpl_Factory(
      Provider<MediaRouterIsDeviceConnectedUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MediaRouterIsDeviceConnectedHostServiceImpl get() {
    // The provider is queried on every call. Whether host services share one use case therefore
    // depends on how that provider is scoped, while newInstance always builds a new object.
    return newInstance(useCaseProvider.get());
  }

  public static MediaRouterIsDeviceConnectedHostServiceImpl_Factory create(
      Provider<MediaRouterIsDeviceConnectedUseCase> useCaseProvider) {
    return new MediaRouterIsDeviceConnectedHostServiceImpl_Factory(useCaseProvider);
  }

  public static MediaRouterIsDeviceConnectedHostServiceImpl newInstance(
      MediaRouterIsDeviceConnectedUseCase useCase) {
    return new MediaRouterIsDeviceConnectedHostServiceImpl(useCase);
  }
}
