/*
 * Builds CastExpandedControllerViewModelFactory.Provider objects from an Application, a
 * SendEventHostService and a FetchSeekThumbnailHostService supplied by Dagger providers. create
 * stores the three providers; get pulls one value from each and passes them to newInstance, which
 * calls the constructor. Nothing is cached here, so each call to get constructs a new object.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller;

import android.app.Application;

import com.galratix.app.common.player.FetchSeekThumbnailHostService;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastExpandedControllerViewModelFactory_Provider_Factory implements Factory<CastExpandedControllerViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  private final Provider<FetchSeekThumbnailHostService> fetchSeekThumbnailHostServiceProvider;

  public CastExpandedControllerViewModelFactory_Provider_Factory(
      Provider<Application> applicationProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider,
      Provider<FetchSeekThumbnailHostService> fetchSeekThumbnailHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
    this.fetchSeekThumbnailHostServiceProvider = fetchSeekThumbnailHostServiceProvider;
  }

  @Override
  public CastExpandedControllerViewModelFactory.Provider get() {
    // Each call resolves all three dependencies anew and builds a fresh Provider, e.g. two calls
    // give two distinct objects.
    return newInstance(applicationProvider.get(), sendEventHostServiceProvider.get(), fetchSeekThumbnailHostServiceProvider.get());
  }

  public static CastExpandedControllerViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider,
      Provider<FetchSeekThumbnailHostService> fetchSeekThumbnailHostServiceProvider) {
    return new CastExpandedControllerViewModelFactory_Provider_Factory(applicationProvider, sendEventHostServiceProvider, fetchSeekThumbnailHostServiceProvider);
  }

  /**
   * Builds the object directly from ready values, bypassing the stored providers, for callers that
   * already hold the dependencies.
   */
  public static CastExpandedControllerViewModelFactory.Provider newInstance(
      Application application, SendEventHostService sendEventHostService,
      FetchSeekThumbnailHostService fetchSeekThumbnailHostService) {
    return new CastExpandedControllerViewModelFactory.Provider(application, sendEventHostService, fetchSeekThumbnailHostService);
  }
}
