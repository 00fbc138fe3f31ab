/*
 * Builds MediaRouterIsDeviceConnectedUseCaseImpl objects for Dagger from a CastContext provider.
 */
package com.galratix.app.digital.chromecast.usecase.impl;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRouterIsDeviceConnectedUseCaseImpl_Factory implements Factory<MediaRouterIsDeviceConnectedUseCaseImpl> {
  private final Provider<CastContext> contextProvider;

  public MediaRouterIsDeviceConnectedUseCaseImpl_Factory(Provider<CastContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouterIsDeviceConnectedUseCaseImpl get() {
    // The CastContext is fetched only here, when an instance is requested, and not when the
    // factory is constructed or created. Building the factory therefore needs no CastContext yet.
    return newInstance(contextProvider.get());
  }

  public static MediaRouterIsDeviceConnectedUseCaseImpl_Factory create(
      Provider<CastContext> contextProvider) {
    return new MediaRouterIsDeviceConnectedUseCaseImpl_Factory(contextProvider);
  }

  public static MediaRouterIsDeviceConnectedUseCaseImpl newInstance(CastContext context) {
    return new MediaRouterIsDeviceConnectedUseCaseImpl(context);
  }
}
