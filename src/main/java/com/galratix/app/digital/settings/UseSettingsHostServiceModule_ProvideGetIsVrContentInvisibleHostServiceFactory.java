/*
 * Supplies a GetIsVrContentInvisibleHostService each time one is requested, built by the settings
 * module from a SettingsHostServiceComponent. get() takes a component from the provider and hands
 * it, with the held module, to the static provide method. That method delegates to the module and
 * turns a null result into an exception.
 */
package com.galratix.app.digital.settings;

import com.galratix.app.digital.settings.hostservice.GetIsVrContentInvisibleHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseSettingsHostServiceModule_ProvideGetIsVrContentInvisibleHostServiceFactory implements Factory<GetIsVrContentInvisibleHostService> {
  /**
   * Module whose provideGetIsVrContentInvisibleHostService builds the service; it is kept for the
   * life of this factory.
   */
  private final UseSettingsHostServiceModule module;

  private final Provider<SettingsHostServiceComponent> componentProvider;

  public UseSettingsHostServiceModule_ProvideGetIsVrContentInvisibleHostServiceFactory(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetIsVrContentInvisibleHostService get() {
    // A component is requested on every call, so whether calls share a component depends on the
    // provider, not on this factory.
    return provideGetIsVrContentInvisibleHostService(module, componentProvider.get());
  }

  public static UseSettingsHostServiceModule_ProvideGetIsVrContentInvisibleHostServiceFactory create(
      UseSettingsHostServiceModule module,
      Provider<SettingsHostServiceComponent> componentProvider) {
    // Construction only: the provider is not queried until get() runs.
    return new UseSettingsHostServiceModule_ProvideGetIsVrContentInvisibleHostServiceFactory(module, componentProvider);
  }

  public static GetIsVrContentInvisibleHostService provideGetIsVrContentInvisibleHostService(
      UseSettingsHostServiceModule instance, SettingsHostServiceComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the caller through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIsVrContentInvisibleHostService(component));
  }
}
