/*
 * Resolves GetIsAlreadyShow4kPopupHostService for injection by delegating to
 * UseSettingsHostServiceModule. The factory keeps the module instance and a provider of
 * SettingsHostServiceComponent, and each get fetches the component and hands both to the static
 * provide method. That method calls the module's own method of the same name and passes the result
 * through Preconditions.checkNotNullFromProvides, which throws rather than return null.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideGetIsAlreadyShow4kPopupHostServiceFactory implements Factory<GetIsAlreadyShow4kPopupHostService> {
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideGetIsAlreadyShow4kPopupHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetIsAlreadyShow4kPopupHostService get() {
    // The factory caches nothing, so whether repeated calls return the same service depends only
    // on the module method and the component provider.
    return provideGetIsAlreadyShow4kPopupHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideGetIsAlreadyShow4kPopupHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    return new UseSettingsHostServiceModule_ProvideGetIsAlreadyShow4kPopupHostServiceFactory(module, componentProvider);
  }

  public static GetIsAlreadyShow4kPopupHostService provideGetIsAlreadyShow4kPopupHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetIsAlreadyShow4kPopupHostService(component));
  }
}
