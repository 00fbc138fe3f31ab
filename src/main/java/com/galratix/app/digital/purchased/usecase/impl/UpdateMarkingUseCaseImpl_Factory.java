/*
 * Creates UpdateMarkingUseCaseImpl objects for dependency injection from an Application and a
 * UserSecretsHostService. get takes one value from each stored provider and passes them to
 * newInstance, which calls the constructor with the Application first. create only builds the
 * factory from the two providers.
 */
package com.galratix.app.digital.purchased.usecase.impl;

import android.app.Application;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMarkingUseCaseImpl_Factory implements Factory<UpdateMarkingUseCaseImpl> {
  private final Provider<Application> contextProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public UpdateMarkingUseCaseImpl_Factory(Provider<Application> contextProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.contextProvider = contextProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public UpdateMarkingUseCaseImpl get() {
    // The providers are asked again on every call, and newInstance always uses new, so each get
    // returns a fresh use case object.
    return newInstance(contextProvider.get(), userSecretsHostServiceProvider.get());
  }

  public static UpdateMarkingUseCaseImpl_Factory create(
      Provider<Application> contextProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new UpdateMarkingUseCaseImpl_Factory(contextProvider, userSecretsHostServiceProvider);
  }

  public static UpdateMarkingUseCaseImpl newInstance(Application context,
      UserSecretsHostService userSecretsHostService) {
    return new UpdateMarkingUseCaseImpl(context, userSecretsHostService);
  }
}
