/*
 * Wraps the module's provideSendEventHostService method in the Factory interface. get() asks the
 * stored Provider for an AnalyticsHostServiceComponent and passes it, with the stored module, to
 * the static provide method. That method delegates to the module and rejects a null result.
 * Callers can also use the static method directly, without building a factory.
 */
package com.galratix.app.digital.analytics;

import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory implements Factory<SendEventHostService> {
  private final UseAnalyticsHostServiceModule module;

  /**
   * Queried anew on each get(), so whether two results share a component depends on this provider.
   */
  private final Provider<AnalyticsHostServiceComponent> componentProvider;

  public UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory(
      UseAnalyticsHostServiceModule module,
      Provider<AnalyticsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public SendEventHostService get() {
    return provideSendEventHostService(module, componentProvider.get());
  }

  public static UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory create(
      UseAnalyticsHostServiceModule module,
      Provider<AnalyticsHostServiceComponent> componentProvider) {
    return new UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory(module, componentProvider);
  }

  public static SendEventHostService provideSendEventHostService(
      UseAnalyticsHostServiceModule instance, AnalyticsHostServiceComponent component) {
    // A null from the module throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSendEventHostService(component));
  }
}
