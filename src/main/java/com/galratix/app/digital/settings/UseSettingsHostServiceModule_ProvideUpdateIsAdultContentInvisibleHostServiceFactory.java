/*
 * Produces an UpdateIsAdultContentInvisibleHostService on request by passing a component from the
 * provider to the settings module's matching provide method. get() and the static provide method
 * form one chain: fetch the component, ask the module, reject null.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.digital.settings.hostservice.UpdateIsAdultContentInvisibleHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideUpdateIsAdultContentInvisibleHostServiceFactory implements Factory<UpdateIsAdultContentInvisibleHostService> {
  /**
   * Holds the module that actually constructs the service; the factory adds only lookup and the
   * null check.
   */
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideUpdateIsAdultContentInvisibleHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public UpdateIsAdultContentInvisibleHostService get() {
    // The provider is read per call; any caching or scoping of the component is decided outside
    // this class.
    return provideUpdateIsAdultContentInvisibleHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideUpdateIsAdultContentInvisibleHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    // Stores the module and provider without calling either, so creating the factory is cheap and
    // has no side effects.
    return new UseSettingsHostServiceModule_ProvideUpdateIsAdultContentInvisibleHostServiceFactory(module, componentProvider);
  }

  public static UpdateIsAdultContentInvisibleHostService provideUpdateIsAdultContentInvisibleHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // A null from the module surfaces here as a NullPointerException rather than as a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateIsAdultContentInvisibleHostService(component));
  }
}
