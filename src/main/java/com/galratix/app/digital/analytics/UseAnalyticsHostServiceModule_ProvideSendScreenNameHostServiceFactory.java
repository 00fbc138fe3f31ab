/*
 * Exposes the module's screen-name host service through the Factory interface. Each get() fetches
 * an AnalyticsHostServiceComponent from the Provider and forwards it, together with the module
 * held since construction, to the static helper. The helper calls the module and throws if the
 * result is null. create() and the constructor behave the same.
 */
package com.galratix.app.digital.analytics;

import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory implements Factory<SendScreenNameHostService> {
  private final UseAnalyticsHostServiceModule module;

  /**
   * Called once for every get(); this factory keeps no component of its own between calls.
   */
  private final Provider<AnalyticsHostServiceComponent> componentProvider;

  public UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory(
      UseAnalyticsHostServiceModule module,
      Provider<AnalyticsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public SendScreenNameHostService get() {
    return provideSendScreenNameHostService(module, componentProvider.get());
  }

  public static UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory create(
      UseAnalyticsHostServiceModule module,
      Provider<AnalyticsHostServiceComponent> componentProvider) {
    return new UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory(module, componentProvider);
  }

  public static SendScreenNameHostService provideSendScreenNameHostService(
      UseAnalyticsHostServiceModule instance, AnalyticsHostServiceComponent component) {
    // Guards against a null host service from the module, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSendScreenNameHostService(component));
  }
}
