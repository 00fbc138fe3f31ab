/*
 * Dagger factory for IgnoreUpdateVersionServiceImpl, built from a single AppUpdateRepository
 * provider. Each get call resolves that provider and passes the repository to newInstance, which
 * constructs a fresh service, and create simply wraps the provider in a new factory.
 */
package com.galratix.app.updatenotify.hostservice.impl;

import com.galratix.app.updatenotify.domain.AppUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IgnoreUpdateVersionServiceImpl_Factory implements Factory<IgnoreUpdateVersionServiceImpl> {
  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  public IgnoreUpdateVersionServiceImpl_Factory(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
  }

  @Override
  public IgnoreUpdateVersionServiceImpl get() {
    // Nothing is cached here, so two get calls give two separate services that may still share one
    // repository if the provider returns the same one.
    return newInstance(appUpdateRepositoryProvider.get());
  }

  public static IgnoreUpdateVersionServiceImpl_Factory create(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    return new IgnoreUpdateVersionServiceImpl_Factory(appUpdateRepositoryProvider);
  }

  public static IgnoreUpdateVersionServiceImpl newInstance(
      AppUpdateRepository appUpdateRepository) {
    return new IgnoreUpdateVersionServiceImpl(appUpdateRepository);
  }
}
