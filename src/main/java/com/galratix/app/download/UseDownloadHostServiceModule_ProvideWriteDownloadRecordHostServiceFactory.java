/*
 * Supplies a WriteDownloadRecordHostService by taking a DownloadHostServiceComponent from its
 * provider and passing it to the module's provideWriteDownloadRecordHostService method. Each get
 * repeats both the component lookup and the module call, so whether the same service object comes
 * back each time depends on the module and the component provider.
 */
package com.galratix.app.download;

import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseDownloadHostServiceModule_ProvideWriteDownloadRecordHostServiceFactory implements Factory<WriteDownloadRecordHostService> {
  private final UseDownloadHostServiceModule module;

  private final Provider<DownloadHostServiceComponent> componentProvider;

  public UseDownloadHostServiceModule_ProvideWriteDownloadRecordHostServiceFactory(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public WriteDownloadRecordHostService get() {
    return provideWriteDownloadRecordHostService(module, componentProvider.get());
  }

  public static UseDownloadHostServiceModule_ProvideWriteDownloadRecordHostServiceFactory create(
      UseDownloadHostServiceModule module,
      Provider<DownloadHostServiceComponent> componentProvider) {
    return new UseDownloadHostServiceModule_ProvideWriteDownloadRecordHostServiceFactory(module, componentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null from the module fails at this point and get never returns null.
   */
  public static WriteDownloadRecordHostService provideWriteDownloadRecordHostService(
      UseDownloadHostServiceModule instance, DownloadHostServiceComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideWriteDownloadRecordHostService(component));
  }
}
