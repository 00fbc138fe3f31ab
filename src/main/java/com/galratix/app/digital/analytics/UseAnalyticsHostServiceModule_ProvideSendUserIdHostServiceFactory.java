/*
 * Lets the module's user-id host service be obtained through the Factory interface. get() reads an
 * AnalyticsHostServiceComponent from the Provider on every call and passes it with the stored
 * module to the static provide method. That method forwards to the module and checks that the
 * result is not null. The static method works without a factory instance.
 */
package com.galratix.app.digital.analytics;

import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseAnalyticsHostServiceModule_ProvideSendUserIdHostServiceFactory implements Factory<SendUserIdHostService> {
  private final UseAnalyticsHostServiceModule module;

  /**
   * Not read until get() is called, so building the factory does not create a component.
   */
  private final Provider<AnalyticsHostServiceComponent> componentProvider;

  public UseAnalyticsHostServiceModule_ProvideSendUserIdHostServiceFactory(
      UseAnalyticsHostServiceModule module,
      Provider<AnalyticsHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public SendUserIdHostService get() {
    return provideSendUserIdHostService(module, componentProvider.get());
  }

  public static UseAnalyticsHostServiceModule_ProvideSendUserIdHostServiceFactory create(
      UseAnalyticsHostServiceModule module,
      Provider<AnalyticsHostServiceComponent> componentProvider) {
    return new UseAnalyticsHostServiceModule_ProvideSendUserIdHostServiceFactory(module, componentProvider);
  }

  public static SendUserIdHostService provideSendUserIdHostService(
      UseAnalyticsHostServiceModule instance, AnalyticsHostServiceComponent component) {
    // Throws when the module returns null, so a missing host service fails at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSendUserIdHostService(component));
  }
}
