/*
 * Provides GetIsDownloadWithWiFiOnlyHostService by asking UseSettingsHostServiceModule to build it
 * from a SettingsHostServiceComponent. get pulls the component from the stored provider at call
 * time and forwards it, with the module held since construction, to the static provide method. The
 * module's result is checked by Preconditions.checkNotNullFromProvides before it is returned.
 * create is an equivalent static entry point to the constructor.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory implements Factory<GetIsDownloadWithWiFiOnlyHostService> {
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetIsDownloadWithWiFiOnlyHostService get() {
    return provideGetIsDownloadWithWiFiOnlyHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    return new UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory(module, componentProvider);
  }

  public static GetIsDownloadWithWiFiOnlyHostService provideGetIsDownloadWithWiFiOnlyHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // A module method that returns null surfaces here as a NullPointerException from
    // Preconditions, never as a null injected value.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIsDownloadWithWiFiOnlyHostService(component));
  }
}
