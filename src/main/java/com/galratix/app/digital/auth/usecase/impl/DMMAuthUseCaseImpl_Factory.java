/*
 * Builds DMMAuthUseCaseImpl instances for Dagger from three dependencies: the Application, a
 * UserSecretsRepository and a SendUserIdHostService. get resolves all three through their
 * providers in that order and passes them to newInstance, which calls the constructor directly,
 * while create only wraps the providers in a new factory.
 */
package com.galratix.app.digital.auth.usecase.impl;

import android.app.Application;

import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService;
import com.galratix.app.digital.auth.domain.repository.UserSecretsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DMMAuthUseCaseImpl_Factory implements Factory<DMMAuthUseCaseImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserSecretsRepository> userSecretsRepositoryProvider;

  private final Provider<SendUserIdHostService> sendUserIdHostServiceProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get runs, so building
   * the factory does not touch the dependencies.
   */
  public DMMAuthUseCaseImpl_Factory(Provider<Application> applicationProvider,
      Provider<UserSecretsRepository> userSecretsRepositoryProvider,
      Provider<SendUserIdHostService> sendUserIdHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.userSecretsRepositoryProvider = userSecretsRepositoryProvider;
    this.sendUserIdHostServiceProvider = sendUserIdHostServiceProvider;
  }

  @Override
  public DMMAuthUseCaseImpl get() {
    // Argument order must match newInstance and the use case constructor: application, then
    // repository, then the user-id service.
    return newInstance(applicationProvider.get(), userSecretsRepositoryProvider.get(), sendUserIdHostServiceProvider.get());
  }

  public static DMMAuthUseCaseImpl_Factory create(Provider<Application> applicationProvider,
      Provider<UserSecretsRepository> userSecretsRepositoryProvider,
      Provider<SendUserIdHostService> sendUserIdHostServiceProvider) {
    return new DMMAuthUseCaseImpl_Factory(applicationProvider, userSecretsRepositoryProvider, sendUserIdHostServiceProvider);
  }

  public static DMMAuthUseCaseImpl newInstance(Application application,
      UserSecretsRepository userSecretsRepository, SendUserIdHostService sendUserIdHostService) {
    return new DMMAuthUseCaseImpl(application, userSecretsRepository, sendUserIdHostService);
  }
}
