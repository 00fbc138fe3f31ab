/*
 * Supplies a DeleteSeekThumbnailCacheHostService to the dependency graph. It takes a
 * PlayerHostServiceComponent from its provider and hands it to UsePlayerHostServiceModule.
 */
package com.galratix.app.digital.player;

import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService;
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module instance and the component provider are fixed at construction, and create only calls
 * the constructor.
 */
public final class UsePlayerHostServiceModule_ProvideDeleteSeekThumbnailCacheHostServiceFactory implements Factory<DeleteSeekThumbnailCacheHostService> {
  private final UsePlayerHostServiceModule module;

  private final Provider<PlayerHostServiceComponent> componentProvider;

  public UsePlayerHostServiceModule_ProvideDeleteSeekThumbnailCacheHostServiceFactory(UsePlayerHostServiceModule module,
      Provider<PlayerHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public DeleteSeekThumbnailCacheHostService get() {
    // Each call fetches the component and asks the module again, so whether an instance is reused
    // depends on the provider and the module, not on this class.
    return provideDeleteSeekThumbnailCacheHostService(module, componentProvider.get());
  }

  public static UsePlayerHostServiceModule_ProvideDeleteSeekThumbnailCacheHostServiceFactory create(
      UsePlayerHostServiceModule module,
      Provider<PlayerHostServiceComponent> componentProvider) {
    return new UsePlayerHostServiceModule_ProvideDeleteSeekThumbnailCacheHostServiceFactory(module, componentProvider);
  }

  public static DeleteSeekThumbnailCacheHostService provideDeleteSeekThumbnailCacheHostService(
      UsePlayerHostServiceModule instance, PlayerHostServiceComponent component) {
    // A null result from the module throws NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSeekThumbnailCacheHostService(component));
  }
}
