/*
 * Dagger factory that supplies a FetchAppUpdateDataService by asking the stored module to derive
 * it from an UpdateNotifyHostServiceComponent. get pulls the component from its provider on every
 * call and forwards both to the static provideFetchAppUpdateDataService, so no service instance is
 * kept here.
 */
package com.galratix.app.updatenotify;

import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory implements Factory<FetchAppUpdateDataService> {
  private final UseUpdateNotifyHostServiceModule module;

  private final Provider<UpdateNotifyHostServiceComponent> componentProvider;

  public UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory(
      UseUpdateNotifyHostServiceModule module,
      Provider<UpdateNotifyHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FetchAppUpdateDataService get() {
    // The component is requested anew on each call; whether the same one comes back depends on the
    // provider.
    return provideFetchAppUpdateDataService(module, componentProvider.get());
  }

  public static UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory create(
      UseUpdateNotifyHostServiceModule module,
      Provider<UpdateNotifyHostServiceComponent> componentProvider) {
    return new UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory(module, componentProvider);
  }

  public static FetchAppUpdateDataService provideFetchAppUpdateDataService(
      UseUpdateNotifyHostServiceModule instance,
      UpdateNotifyHostServiceComponent component) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAppUpdateDataService(component));
  }
}
