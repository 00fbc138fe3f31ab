/*
 * Creates an UpdateIsDownloadWithWiFiOnlyHostService when asked, by having the settings module
 * build it from a component. get() resolves the component through the provider, then the static
 * provide method calls the module and throws if it returned null.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.digital.settings.hostservice.UpdateIsDownloadWithWiFiOnlyHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideUpdateIsDownloadWithWiFiOnlyHostServiceFactory implements Factory<UpdateIsDownloadWithWiFiOnlyHostService> {
  /**
   * The module is fixed at construction; every service this factory returns comes from its
   * provideUpdateIsDownloadWithWiFiOnlyHostService.
   */
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideUpdateIsDownloadWithWiFiOnlyHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public UpdateIsDownloadWithWiFiOnlyHostService get() {
    // Resolution happens at call time, so a provider that fails will fail here rather than when
    // the factory is created.
    return provideUpdateIsDownloadWithWiFiOnlyHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideUpdateIsDownloadWithWiFiOnlyHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    // Static entry point that only wraps the constructor.
    return new UseSettingsHostServiceModule_ProvideUpdateIsDownloadWithWiFiOnlyHostServiceFactory(module, componentProvider);
  }

  public static UpdateIsDownloadWithWiFiOnlyHostService provideUpdateIsDownloadWithWiFiOnlyHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // The returned service is checked before returning: a null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateIsDownloadWithWiFiOnlyHostService(component));
  }
}
