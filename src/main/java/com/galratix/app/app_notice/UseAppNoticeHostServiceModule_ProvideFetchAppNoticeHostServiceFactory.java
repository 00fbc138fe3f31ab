/*
 * Adapts UseAppNoticeHostServiceModule into a Factory for FetchAppNoticeHostService. get() takes
 * the current AppNoticeHostServiceComponent from its provider and passes it, with the stored
 * module, to the static provide method. That method delegates to the module and rejects a null
 * result.
 */
package com.galratix.app.app_notice;

import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory implements Factory<FetchAppNoticeHostService> {
  private final UseAppNoticeHostServiceModule module;

  private final Provider<AppNoticeHostServiceComponent> componentProvider;

  public UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory(
      UseAppNoticeHostServiceModule module,
      Provider<AppNoticeHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FetchAppNoticeHostService get() {
    // The component is fetched on every get(), so whatever the provider yields at that moment is
    // used; this factory caches nothing.
    return provideFetchAppNoticeHostService(module, componentProvider.get());
  }

  public static UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory create(
      UseAppNoticeHostServiceModule module,
      Provider<AppNoticeHostServiceComponent> componentProvider) {
    return new UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory(module, componentProvider);
  }

  public static FetchAppNoticeHostService provideFetchAppNoticeHostService(
      UseAppNoticeHostServiceModule instance, AppNoticeHostServiceComponent component) {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAppNoticeHostService(component));
  }
}
