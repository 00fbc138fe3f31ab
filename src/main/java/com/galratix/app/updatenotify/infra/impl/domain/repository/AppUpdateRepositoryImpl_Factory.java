/*
 * Dagger factory that assembles AppUpdateRepositoryImpl from an AppUpdateRequiredData, an
 * AppUpdateReleaseChecker and a Context. The three providers are stored as given. get resolves
 * each one and forwards the results to newInstance, which invokes the repository constructor, so
 * each get returns a new repository. Unlike the dependency-free factories in this package, which
 * share one instance, create builds a new factory for every set of providers.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppUpdateRepositoryImpl_Factory implements Factory<AppUpdateRepositoryImpl> {
  private final Provider<AppUpdateRequiredData> appUpdateRequiredDataProvider;

  private final Provider<AppUpdateReleaseChecker> appUpdateReleaseCheckerProvider;

  private final Provider<Context> contextProvider;

  public AppUpdateRepositoryImpl_Factory(
      Provider<AppUpdateRequiredData> appUpdateRequiredDataProvider,
      Provider<AppUpdateReleaseChecker> appUpdateReleaseCheckerProvider,
      Provider<Context> contextProvider) {
    this.appUpdateRequiredDataProvider = appUpdateRequiredDataProvider;
    this.appUpdateReleaseCheckerProvider = appUpdateReleaseCheckerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateRepositoryImpl get() {
    // Providers are resolved left to right, matching the constructor's parameter order.
    return newInstance(appUpdateRequiredDataProvider.get(), appUpdateReleaseCheckerProvider.get(), contextProvider.get());
  }

  public static AppUpdateRepositoryImpl_Factory create(
      Provider<AppUpdateRequiredData> appUpdateRequiredDataProvider,
      Provider<AppUpdateReleaseChecker> appUpdateReleaseCheckerProvider,
      Provider<Context> contextProvider) {
    return new AppUpdateRepositoryImpl_Factory(appUpdateRequiredDataProvider, appUpdateReleaseCheckerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without going through
   * providers.
   */
  public static AppUpdateRepositoryImpl newInstance(AppUpdateRequiredData appUpdateRequiredData,
      AppUpdateReleaseChecker appUpdateReleaseChecker, Context context) {
    return new AppUpdateRepositoryImpl(appUpdateRequiredData, appUpdateReleaseChecker, context);
  }
}
