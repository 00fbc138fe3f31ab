/*
 * Builds PlayDownloadedFileUseCaseImpl objects for dependency injection. get reads one value from
 * each of the three stored providers and hands them to newInstance, which passes them to the
 * constructor in a fixed order. create only wraps the providers in a new factory, and newInstance
 * can also be called directly with dependencies that are already resolved. The factory holds no
 * state beyond the three final provider references, so it caches nothing between calls.
 */
package com.galratix.app.digital.purchased.usecase.impl;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.purchased.domain.repository.GetServerTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayDownloadedFileUseCaseImpl_Factory implements Factory<PlayDownloadedFileUseCaseImpl> {
  private final Provider<GetServerTimeRepository> repositoryProvider;

  private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  public PlayDownloadedFileUseCaseImpl_Factory(
      Provider<GetServerTimeRepository> repositoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public PlayDownloadedFileUseCaseImpl get() {
    // Each call constructs a new use case, reading the providers in the constructor's parameter
    // order: repository, auth service, then secrets service.
    return newInstance(repositoryProvider.get(), dmmAuthHostServiceProvider.get(), userSecretsHostServiceProvider.get());
  }

  public static PlayDownloadedFileUseCaseImpl_Factory create(
      Provider<GetServerTimeRepository> repositoryProvider,
      Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new PlayDownloadedFileUseCaseImpl_Factory(repositoryProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider);
  }

  public static PlayDownloadedFileUseCaseImpl newInstance(GetServerTimeRepository repository,
      DMMAuthHostService dmmAuthHostService, UserSecretsHostService userSecretsHostService) {
    return new PlayDownloadedFileUseCaseImpl(repository, dmmAuthHostService, userSecretsHostService);
  }
}
