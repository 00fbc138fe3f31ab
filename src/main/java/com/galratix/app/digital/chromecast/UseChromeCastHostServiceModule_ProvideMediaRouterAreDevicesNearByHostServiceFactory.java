/*
 * Supplies MediaRouterAreDevicesNearByHostService to Dagger by delegating to
 * UseChromeCastHostServiceModule, which turns a ChromeCastHostServiceComponent into the service.
 * get resolves the component through its provider on each call and hands it, with the module
 * stored at construction, to the static provides method.
 */
package com.galratix.app.digital.chromecast;

import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory implements Factory<MediaRouterAreDevicesNearByHostService> {
  private final UseChromeCastHostServiceModule module;

  private final Provider<ChromeCastHostServiceComponent> componentProvider;

  public UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory(
      UseChromeCastHostServiceModule module,
      Provider<ChromeCastHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public MediaRouterAreDevicesNearByHostService get() {
    // The component is fetched at call time, so each get may see a different component if the
    // provider returns new ones.
    return provideMediaRouterAreDevicesNearByHostService(module, componentProvider.get());
  }

  public static UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory create(
      UseChromeCastHostServiceModule module,
      Provider<ChromeCastHostServiceComponent> componentProvider) {
    return new UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory(module, componentProvider);
  }

  public static MediaRouterAreDevicesNearByHostService provideMediaRouterAreDevicesNearByHostService(
      UseChromeCastHostServiceModule instance, ChromeCastHostServiceComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRouterAreDevicesNearByHostService(component));
  }
}
