/*
 * Bridges UseAuthHostServiceModule to the injection graph for the user-secrets host service: get()
 * pulls an AuthHostServiceComponent from the provider and lets the module obtain the service from
 * it.
 */
package com.galratix.app.digital.auth;

import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory
    implements Factory<UserSecretsHostService> {
  private final UseAuthHostServiceModule module;

  private final Provider<AuthHostServiceComponent> componentProvider;

  public UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory(
      UseAuthHostServiceModule module, Provider<AuthHostServiceComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public UserSecretsHostService get() {
    // No result is cached; each request consults the provider and the module again.
    return provideUserSecretsHostService(module, componentProvider.get());
  }

  public static UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory create(
      UseAuthHostServiceModule module, Provider<AuthHostServiceComponent> componentProvider) {
    return new UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory(
        module, componentProvider);
  }

  /**
   * The static form lets callers that already hold a component skip the provider.
   */
  public static UserSecretsHostService provideUserSecretsHostService(
      UseAuthHostServiceModule instance, AuthHostServiceComponent component) {
    // checkNotNullFromProvides throws if the module returns null, so consumers of this binding
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserSecretsHostService(component));
  }
}
