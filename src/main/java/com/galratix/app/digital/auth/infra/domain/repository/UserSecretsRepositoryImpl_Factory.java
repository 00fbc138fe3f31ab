/*
 * Builds UserSecretsRepositoryImpl instances for Dagger from the Application obtained through the
 * stored provider.
 */
package com.galratix.app.digital.auth.infra.domain.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSecretsRepositoryImpl_Factory implements Factory<UserSecretsRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  public UserSecretsRepositoryImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserSecretsRepositoryImpl get() {
    // Each get yields a fresh repository wrapping whatever Application the provider returns, while
    // create and newInstance let callers skip the provider when they already hold one.
    return newInstance(applicationProvider.get());
  }

  public static UserSecretsRepositoryImpl_Factory create(Provider<Application> applicationProvider) {
    return new UserSecretsRepositoryImpl_Factory(applicationProvider);
  }

  public static UserSecretsRepositoryImpl newInstance(Application application) {
    return new UserSecretsRepositoryImpl(application);
  }
}
