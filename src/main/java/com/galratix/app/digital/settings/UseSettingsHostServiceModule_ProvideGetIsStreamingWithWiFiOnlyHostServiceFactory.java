/*
 * Builds GetIsStreamingWithWiFiOnlyHostService for injection through UseSettingsHostServiceModule.
 * Every get call obtains a SettingsHostServiceComponent from the stored provider and passes it,
 * together with the module, to the static provide method. That method delegates to the module and
 * wraps the result in Preconditions.checkNotNullFromProvides, so a null result becomes an
 * exception at injection time. The factory holds only these two final references and keeps no
 * other state.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory implements Factory<GetIsStreamingWithWiFiOnlyHostService> {
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetIsStreamingWithWiFiOnlyHostService get() {
    return provideGetIsStreamingWithWiFiOnlyHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    // Equivalent to the public constructor: it only stores the module and provider and calls
    // neither of them.
    return new UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory(module, componentProvider);
  }

  public static GetIsStreamingWithWiFiOnlyHostService provideGetIsStreamingWithWiFiOnlyHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetIsStreamingWithWiFiOnlyHostService(component));
  }
}
