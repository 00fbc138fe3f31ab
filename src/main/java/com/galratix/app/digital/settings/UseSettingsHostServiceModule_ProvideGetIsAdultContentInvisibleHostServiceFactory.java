/*
 * Supplies GetIsAdultContentInvisibleHostService to dependency injection by delegating to a module
 * method. get resolves a SettingsHostServiceComponent from its provider on every call and passes
 * it, with the module fixed at construction, to the static provide method. That method calls the
 * module and routes the result through Preconditions.checkNotNullFromProvides, so a null from the
 * module throws instead of being injected. The constructor and create only store the two
 * references.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.GetIsAdultContentInvisibleHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideGetIsAdultContentInvisibleHostServiceFactory implements Factory<GetIsAdultContentInvisibleHostService> {
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideGetIsAdultContentInvisibleHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetIsAdultContentInvisibleHostService get() {
    return provideGetIsAdultContentInvisibleHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideGetIsAdultContentInvisibleHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    return new UseSettingsHostServiceModule_ProvideGetIsAdultContentInvisibleHostServiceFactory(module, componentProvider);
  }

  public static GetIsAdultContentInvisibleHostService provideGetIsAdultContentInvisibleHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // Because this method is static, it can also be called with an already-resolved component
    // without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIsAdultContentInvisibleHostService(component));
  }
}
