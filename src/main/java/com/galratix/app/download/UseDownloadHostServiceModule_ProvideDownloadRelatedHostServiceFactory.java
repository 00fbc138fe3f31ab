/*
 * Supplies a DownloadRelatedHostService by taking a DownloadHostServiceComponent from its provider
 * and passing it to the module's provideDownloadRelatedHostService method. A new component is
 * requested and the module is called on every get, so any caching depends on the module and the
 * component provider.
 */
package com.galratix.app.download;

import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory implements Factory<DownloadRelatedHostService> {
  private final UseDownloadHostServiceModule module;

  private final Provider<DownloadHostServiceComponent> componentProvider;

  public UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public DownloadRelatedHostService get() {
    return provideDownloadRelatedHostService(module, componentProvider.get());
  }

  public static UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory create(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    return new UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory(module, componentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers of get never receive null.
   */
  public static DownloadRelatedHostService provideDownloadRelatedHostService(
      UseDownloadHostServiceModule instance, DownloadHostServiceComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadRelatedHostService(component));
  }
}
