/*
 * Produces MediaRouterAreDevicesNearByUseCaseImpl objects for Dagger, each built around the
 * CastContext that the stored provider returns when get is called. The constructor and create only
 * keep the provider. The static newInstance does the construction, so a caller that already holds
 * a CastContext can skip the provider.
 */
package com.galratix.app.digital.chromecast.usecase.impl;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRouterAreDevicesNearByUseCaseImpl_Factory implements Factory<MediaRouterAreDevicesNearByUseCaseImpl> {
  private final Provider<CastContext> contextProvider;

  public MediaRouterAreDevicesNearByUseCaseImpl_Factory(Provider<CastContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouterAreDevicesNearByUseCaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static MediaRouterAreDevicesNearByUseCaseImpl_Factory create(
      Provider<CastContext> contextProvider) {
    return new MediaRouterAreDevicesNearByUseCaseImpl_Factory(contextProvider);
  }

  public static MediaRouterAreDevicesNearByUseCaseImpl newInstance(CastContext context) {
    return new MediaRouterAreDevicesNearByUseCaseImpl(context);
  }
}
