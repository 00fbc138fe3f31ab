/*
 * Dagger factory that builds DownloadApkServiceImpl from an AppUpdateRepository, a
 * DownloadApkRepository and a Context. The constructor keeps the three providers as given. get
 * asks each one for a value and hands the results to newInstance, which calls the service
 * constructor, so every get call returns a new service and the factory keeps no instance of its
 * own. create is a static shortcut to the constructor, and newInstance can be called directly when
 * the three dependencies are already at hand.
 */
package com.galratix.app.updatenotify.hostservice.impl;

import android.content.Context;

import com.galratix.app.updatenotify.domain.AppUpdateRepository;
import com.galratix.app.updatenotify.domain.DownloadApkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DownloadApkServiceImpl_Factory implements Factory<DownloadApkServiceImpl> {
  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private final Provider<DownloadApkRepository> downloadApkRepositoryProvider;

  private final Provider<Context> contextProvider;

  public DownloadApkServiceImpl_Factory(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DownloadApkRepository> downloadApkRepositoryProvider,
      Provider<Context> contextProvider) {
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.downloadApkRepositoryProvider = downloadApkRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadApkServiceImpl get() {
    // The providers are asked in the constructor's parameter order, so any provider that builds
    // lazily is resolved here, at get time, and not when the factory is created.
    return newInstance(appUpdateRepositoryProvider.get(), downloadApkRepositoryProvider.get(), contextProvider.get());
  }

  public static DownloadApkServiceImpl_Factory create(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DownloadApkRepository> downloadApkRepositoryProvider,
      Provider<Context> contextProvider) {
    return new DownloadApkServiceImpl_Factory(appUpdateRepositoryProvider, downloadApkRepositoryProvider, contextProvider);
  }

  public static DownloadApkServiceImpl newInstance(AppUpdateRepository appUpdateRepository,
      DownloadApkRepository downloadApkRepository, Context context) {
    return new DownloadApkServiceImpl(appUpdateRepository, downloadApkRepository, context);
  }
}
