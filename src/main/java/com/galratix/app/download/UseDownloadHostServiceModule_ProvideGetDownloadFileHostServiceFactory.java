/*
 * Supplies a GetDownloadFileHostService by taking a DownloadHostServiceComponent from its provider
 * and passing it to the module's provideGetDownloadFileHostService method. Both the component
 * lookup and the module call happen again on every get, so any caching comes from the module or
 * the component provider.
 */
package com.galratix.app.download;

import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.download.hostservice.GetDownloadFileHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseDownloadHostServiceModule_ProvideGetDownloadFileHostServiceFactory implements Factory<GetDownloadFileHostService> {
  private final UseDownloadHostServiceModule module;

  private final Provider<DownloadHostServiceComponent> componentProvider;

  public UseDownloadHostServiceModule_ProvideGetDownloadFileHostServiceFactory(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetDownloadFileHostService get() {
    return provideGetDownloadFileHostService(module, componentProvider.get());
  }

  public static UseDownloadHostServiceModule_ProvideGetDownloadFileHostServiceFactory create(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    return new UseDownloadHostServiceModule_ProvideGetDownloadFileHostServiceFactory(module, componentProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
   * get never returns null.
   */
  public static GetDownloadFileHostService provideGetDownloadFileHostService(
      UseDownloadHostServiceModule instance, DownloadHostServiceComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDownloadFileHostService(component));
  }
}
