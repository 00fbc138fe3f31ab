/*
 * Hands out an UpdateIsAlreadyShow4kPopupHostService built by the settings module. Each get()
 * pulls a SettingsHostServiceComponent from the provider, passes it with the module to the static
 * provide method, and that method forwards to the module and checks the result for null.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideUpdateIsAlreadyShow4kPopupHostServiceFactory implements Factory<UpdateIsAlreadyShow4kPopupHostService> {
  private final UseSettingsHostServiceModule module;

  /**
   * Source of the component the module needs; it is queried lazily inside get(), not when the
   * factory is built.
   */
  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideUpdateIsAlreadyShow4kPopupHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public UpdateIsAlreadyShow4kPopupHostService get() {
    // Each call may yield a new service instance, since nothing here caches the module's result.
    return provideUpdateIsAlreadyShow4kPopupHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideUpdateIsAlreadyShow4kPopupHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    // Equivalent to calling the constructor; it reads neither argument.
    return new UseSettingsHostServiceModule_ProvideUpdateIsAlreadyShow4kPopupHostServiceFactory(module, componentProvider);
  }

  public static UpdateIsAlreadyShow4kPopupHostService provideUpdateIsAlreadyShow4kPopupHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // The static form lets callers that already hold a module and component skip the provider; the
    // null check applies either way.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateIsAlreadyShow4kPopupHostService(component));
  }
}
