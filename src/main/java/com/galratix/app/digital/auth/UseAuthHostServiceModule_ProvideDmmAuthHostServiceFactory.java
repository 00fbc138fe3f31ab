/*
 * Exposes the DMM auth host service from a UseAuthHostServiceModule to the injection graph, taking
 * the AuthHostServiceComponent from a provider and passing it to the module's provides method.
 */
package com.galratix.app.digital.auth;

import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory
    implements Factory<DMMAuthHostService> {
  private final UseAuthHostServiceModule module;

  private final Provider<AuthHostServiceComponent> componentProvider;

  public UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory(
      UseAuthHostServiceModule module, Provider<AuthHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public DMMAuthHostService get() {
    // The component is fetched on every get(), so a provider that builds new components yields a
    // service from a new component each time.
    return provideDmmAuthHostService(module, componentProvider.get());
  }

  public static UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory create(
      UseAuthHostServiceModule module, Provider<AuthHostServiceComponent> componentProvider) {
    return new UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory(
        module, componentProvider);
  }

  public static DMMAuthHostService provideDmmAuthHostService(
      UseAuthHostServiceModule instance, AuthHostServiceComponent component) {
    // A null from the module's provides method becomes an immediate exception here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDmmAuthHostService(component));
  }
}
