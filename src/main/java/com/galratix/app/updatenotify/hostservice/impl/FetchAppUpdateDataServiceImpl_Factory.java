/*
 * Dagger factory for FetchAppUpdateDataServiceImpl, whose only dependency is an
 * AppUpdateRepository. get asks the stored provider for a repository on each call and passes it to
 * newInstance, which constructs a new service, so the factory holds no service between calls.
 */
package com.galratix.app.updatenotify.hostservice.impl;

import com.galratix.app.updatenotify.domain.AppUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FetchAppUpdateDataServiceImpl_Factory implements Factory<FetchAppUpdateDataServiceImpl> {
  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  public FetchAppUpdateDataServiceImpl_Factory(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
  }

  @Override
  public FetchAppUpdateDataServiceImpl get() {
    // The provider is consulted on every call, so whether services share one repository depends on
    // how that provider scopes it.
    return newInstance(appUpdateRepositoryProvider.get());
  }

  public static FetchAppUpdateDataServiceImpl_Factory create(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    return new FetchAppUpdateDataServiceImpl_Factory(appUpdateRepositoryProvider);
  }

  public static FetchAppUpdateDataServiceImpl newInstance(
      AppUpdateRepository appUpdateRepository) {
    return new FetchAppUpdateDataServiceImpl(appUpdateRepository);
  }
}
