/*
 * Supplies a GetDownloadRecordHostService by taking a DownloadHostServiceComponent from its
 * provider and passing it to the module's provideGetDownloadRecordHostService method. The
 * component is requested and the module method is called again on every get, so whether instances
 * are shared depends on the module and the component provider.
 */
package com.galratix.app.download;

import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.download.hostservice.GetDownloadRecordHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseDownloadHostServiceModule_ProvideGetDownloadRecordHostServiceFactory implements Factory<GetDownloadRecordHostService> {
  private final UseDownloadHostServiceModule module;

  private final Provider<DownloadHostServiceComponent> componentProvider;

  public UseDownloadHostServiceModule_ProvideGetDownloadRecordHostServiceFactory(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GetDownloadRecordHostService get() {
    return provideGetDownloadRecordHostService(module, componentProvider.get());
  }

  public static UseDownloadHostServiceModule_ProvideGetDownloadRecordHostServiceFactory create(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    return new UseDownloadHostServiceModule_ProvideGetDownloadRecordHostServiceFactory(module, componentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * get never returns null.
   */
  public static GetDownloadRecordHostService provideGetDownloadRecordHostService(
      UseDownloadHostServiceModule instance, DownloadHostServiceComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDownloadRecordHostService(component));
  }
}
