/*
 * Returns an UpdateIsStreamingWithWiFiOnlyHostService built by the settings module. get() obtains
 * a SettingsHostServiceComponent from the provider and routes it through the static provide
 * method, which calls the module and refuses a null result.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.digital.settings.hostservice.UpdateIsStreamingWithWiFiOnlyHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideUpdateIsStreamingWithWiFiOnlyHostServiceFactory implements Factory<UpdateIsStreamingWithWiFiOnlyHostService> {
  private final UseSettingsHostServiceModule module;

  /**
   * Provider consulted on each get(); the factory itself keeps no component.
   */
  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideUpdateIsStreamingWithWiFiOnlyHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public UpdateIsStreamingWithWiFiOnlyHostService get() {
    // No caching: two calls ask the provider twice and the module twice.
    return provideUpdateIsStreamingWithWiFiOnlyHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideUpdateIsStreamingWithWiFiOnlyHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    // Builds the factory without touching the module or provider.
    return new UseSettingsHostServiceModule_ProvideUpdateIsStreamingWithWiFiOnlyHostServiceFactory(module, componentProvider);
  }

  public static UpdateIsStreamingWithWiFiOnlyHostService provideUpdateIsStreamingWithWiFiOnlyHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers receive a service or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateIsStreamingWithWiFiOnlyHostService(component));
  }
}
