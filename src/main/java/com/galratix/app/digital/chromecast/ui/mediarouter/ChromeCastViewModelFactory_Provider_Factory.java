/*
 * Creates ChromeCastViewModelFactory.Provider objects for Dagger from four providers: the
 * Application, the Cast framework's CastContext, and the two host services for connection state
 * and for nearby devices. The constructor and the static create only store those providers in
 * fields. get resolves all four and hands them to newInstance, which passes them to the Provider
 * constructor in the same order.
 */
package com.galratix.app.digital.chromecast.ui.mediarouter;

import android.app.Application;

import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeCastViewModelFactory_Provider_Factory implements Factory<ChromeCastViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<CastContext> castContextProvider;

  /**
   * Despite its name, this field supplies MediaRouterIsDeviceConnectedHostService rather than a
   * use case, and the next field likewise supplies MediaRouterAreDevicesNearByHostService.
   */
  private final Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedUseCaseProvider;

  private final Provider<MediaRouterAreDevicesNearByHostService> areDevicesNearByUseCaseProvider;

  public ChromeCastViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<CastContext> castContextProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedUseCaseProvider,
      Provider<MediaRouterAreDevicesNearByHostService> areDevicesNearByUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.castContextProvider = castContextProvider;
    this.isDeviceConnectedUseCaseProvider = isDeviceConnectedUseCaseProvider;
    this.areDevicesNearByUseCaseProvider = areDevicesNearByUseCaseProvider;
  }

  @Override
  public ChromeCastViewModelFactory.Provider get() {
    // The providers are resolved in parameter order, application first. They are resolved again on
    // every call, so this factory caches nothing and any sharing comes from the providers
    // themselves.
    return newInstance(applicationProvider.get(), castContextProvider.get(), isDeviceConnectedUseCaseProvider.get(), areDevicesNearByUseCaseProvider.get());
  }

  public static ChromeCastViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider, Provider<CastContext> castContextProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedUseCaseProvider,
      Provider<MediaRouterAreDevicesNearByHostService> areDevicesNearByUseCaseProvider) {
    return new ChromeCastViewModelFactory_Provider_Factory(applicationProvider, castContextProvider, isDeviceConnectedUseCaseProvider, areDevicesNearByUseCaseProvider);
  }

  public static ChromeCastViewModelFactory.Provider newInstance(Application application,
      CastContext castContext, MediaRouterIsDeviceConnectedHostService isDeviceConnectedUseCase,
      MediaRouterAreDevicesNearByHostService areDevicesNearByUseCase) {
    return new ChromeCastViewModelFactory.Provider(application, castContext, isDeviceConnectedUseCase, areDevicesNearByUseCase);
  }
}
