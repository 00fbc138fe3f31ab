/*
 * Dagger factory that supplies an IgnoreUpdateVersionService by asking the stored module to derive
 * it from an UpdateNotifyHostServiceComponent. get pulls the component from its provider on every
 * call and forwards both to the static provideIgnoreUpdateVersionService, so no service instance
 * is kept here.
 */
package com.galratix.app.updatenotify;

import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseUpdateNotifyHostServiceModule_ProvideIgnoreUpdateVersionServiceFactory implements Factory<IgnoreUpdateVersionService> {
  private final UseUpdateNotifyHostServiceModule module;

  private final Provider<UpdateNotifyHostServiceComponent> componentProvider;

  public UseUpdateNotifyHostServiceModule_ProvideIgnoreUpdateVersionServiceFactory(
      UseUpdateNotifyHostServiceModule module,
      Provider<UpdateNotifyHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public IgnoreUpdateVersionService get() {
    // The component is requested anew on each call; whether the same one comes back depends on the
    // provider.
    return provideIgnoreUpdateVersionService(module, componentProvider.get());
  }

  public static UseUpdateNotifyHostServiceModule_ProvideIgnoreUpdateVersionServiceFactory create(
      UseUpdateNotifyHostServiceModule module,
      Provider<UpdateNotifyHostServiceComponent> componentProvider) {
    return new UseUpdateNotifyHostServiceModule_ProvideIgnoreUpdateVersionServiceFactory(module, componentProvider);
  }

  public static IgnoreUpdateVersionService provideIgnoreUpdateVersionService(
      UseUpdateNotifyHostServiceModule instance,
      UpdateNotifyHostServiceComponent component) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideIgnoreUpdateVersionService(component));
  }
}
