/*
 * Builds UserSecretsHostServiceImpl instances for Dagger, resolving a UserSecretsRepository
 * through the stored provider whenever get is called and handing it to the service constructor.
 */
package com.galratix.app.digital.auth.hostservice.impl;

import com.galratix.app.digital.auth.domain.repository.UserSecretsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSecretsHostServiceImpl_Factory implements Factory<UserSecretsHostServiceImpl> {
  private final Provider<UserSecretsRepository> userSecretsRepositoryProvider;

  public UserSecretsHostServiceImpl_Factory(
      Provider<UserSecretsRepository> userSecretsRepositoryProvider) {
    this.userSecretsRepositoryProvider = userSecretsRepositoryProvider;
  }

  @Override
  public UserSecretsHostServiceImpl get() {
    // The repository is fetched at call time rather than when the factory is built, so whatever
    // the provider returns at that moment is what the new service receives.
    return newInstance(userSecretsRepositoryProvider.get());
  }

  public static UserSecretsHostServiceImpl_Factory create(
      Provider<UserSecretsRepository> userSecretsRepositoryProvider) {
    return new UserSecretsHostServiceImpl_Factory(userSecretsRepositoryProvider);
  }

  public static UserSecretsHostServiceImpl newInstance(
      UserSecretsRepository userSecretsRepository) {
    return new UserSecretsHostServiceImpl(userSecretsRepository);
  }
}
