/*
 * Dagger factory that builds ChromeCastViewModelFactory.Provider objects from seven injected
 * providers. create wraps the providers in a factory, each get call draws one value from every
 * provider and hands them to newInstance, and newInstance forwards them unchanged to the Provider
 * constructor. newInstance can also be called directly when the dependencies are already resolved.
 * The argument order in the constructor, get, create and newInstance must match the Provider
 * constructor, because two parameters share one type.
 */
package com.galratix.app.digital.player.ui;

import android.app.Application;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.galratix.app.digital.player.domain.repository.PlayerRepository;
import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromeCastViewModelFactory_Provider_Factory implements Factory<ChromeCastViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<CastContext> castContextProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  // Shares its type with isDeviceConnectedHostServiceProvider; the two are told apart only by
  // position, so swapping them in any call here would still compile.
  private final Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedUseCaseProvider;

  private final Provider<MediaRouterAreDevicesNearByHostService> areDevicesNearByUseCaseProvider;

  private final Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedHostServiceProvider;

  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  public ChromeCastViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<CastContext> castContextProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedUseCaseProvider,
      Provider<MediaRouterAreDevicesNearByHostService> areDevicesNearByUseCaseProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedHostServiceProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.castContextProvider = castContextProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.isDeviceConnectedUseCaseProvider = isDeviceConnectedUseCaseProvider;
    this.areDevicesNearByUseCaseProvider = areDevicesNearByUseCaseProvider;
    this.isDeviceConnectedHostServiceProvider = isDeviceConnectedHostServiceProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
  }

  // Calls each provider's get once per call, in parameter order; whether that returns a new or a
  // shared object depends on how the provider is scoped, not on this class.
  @Override
  public ChromeCastViewModelFactory.Provider get() {
    return newInstance(applicationProvider.get(), castContextProvider.get(), playerRepositoryProvider.get(), isDeviceConnectedUseCaseProvider.get(), areDevicesNearByUseCaseProvider.get(), isDeviceConnectedHostServiceProvider.get(), sendEventHostServiceProvider.get());
  }

  // Static entry point that only wraps the given providers; nothing is fetched until get is
  // called.
  public static ChromeCastViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider, Provider<CastContext> castContextProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedUseCaseProvider,
      Provider<MediaRouterAreDevicesNearByHostService> areDevicesNearByUseCaseProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> isDeviceConnectedHostServiceProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    return new ChromeCastViewModelFactory_Provider_Factory(applicationProvider, castContextProvider, playerRepositoryProvider, isDeviceConnectedUseCaseProvider, areDevicesNearByUseCaseProvider, isDeviceConnectedHostServiceProvider, sendEventHostServiceProvider);
  }

  // Takes resolved dependencies instead of providers, giving get and other callers one
  // construction path; the fourth and sixth arguments reach the Provider constructor in the same
  // positions they arrive in.
  public static ChromeCastViewModelFactory.Provider newInstance(Application application,
      CastContext castContext, PlayerRepository playerRepository,
      MediaRouterIsDeviceConnectedHostService isDeviceConnectedUseCase,
      MediaRouterAreDevicesNearByHostService areDevicesNearByUseCase,
      MediaRouterIsDeviceConnectedHostService isDeviceConnectedHostService,
      SendEventHostService sendEventHostService) {
    return new ChromeCastViewModelFactory.Provider(application, castContext, playerRepository, isDeviceConnectedUseCase, areDevicesNearByUseCase, isDeviceConnectedHostService, sendEventHostService);
  }
}
