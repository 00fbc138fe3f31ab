/*
 * Builds MainViewModelFactory objects for Dagger from five providers: the application, services
 * for fetching app update data, ignoring an update version and downloading an APK, and a host
 * service for sending analytics events. get() calls each provider once, in that order, and passes
 * the results to newInstance, which runs the MainViewModelFactory constructor. Nothing is cached,
 * so each get() builds a new factory.
 */
package com.galratix.app.vplayer.activity;

import android.app.Application;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.updatenotify.hostservice.DownloadApkService;
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory_Factory implements Factory<MainViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider;

  private final Provider<IgnoreUpdateVersionService> ignoreUpdateVersionServiceProvider;

  private final Provider<DownloadApkService> downloadApkServiceProvider;
  /**
   * Only the provider objects are held; the services themselves are not requested until get()
   * runs.
   */
  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  public MainViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider,
      Provider<IgnoreUpdateVersionService> ignoreUpdateVersionServiceProvider,
      Provider<DownloadApkService> downloadApkServiceProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.fetchAppUpdateDataServiceProvider = fetchAppUpdateDataServiceProvider;
    this.ignoreUpdateVersionServiceProvider = ignoreUpdateVersionServiceProvider;
    this.downloadApkServiceProvider = downloadApkServiceProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
  }

  @Override
  public MainViewModelFactory get() {
    // Argument order here must match the parameters of newInstance; each has a distinct type, so a
    // swap is a compile error rather than a silent mix-up.
    return newInstance(
        applicationProvider.get(),
        fetchAppUpdateDataServiceProvider.get(),
        ignoreUpdateVersionServiceProvider.get(),
        downloadApkServiceProvider.get(),
        sendEventHostServiceProvider.get());
  }

  /**
   * Same as the constructor, with the same five parameters in the same order.
   */
  public static MainViewModelFactory_Factory create(
          Provider<Application> applicationProvider,
          Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider,
          Provider<IgnoreUpdateVersionService> ignoreUpdateVersionServiceProvider,
          Provider<DownloadApkService> downloadApkServiceProvider,
          Provider<SendEventHostService> sendEventHostServiceProvider) {
    return new MainViewModelFactory_Factory(applicationProvider, fetchAppUpdateDataServiceProvider, ignoreUpdateVersionServiceProvider, downloadApkServiceProvider, sendEventHostServiceProvider);
  }

  /**
   * Lets callers build a MainViewModelFactory directly from ready services, with no provider
   * involved.
   */
  public static MainViewModelFactory newInstance(Application application, FetchAppUpdateDataService fetchAppUpdateDataService, IgnoreUpdateVersionService ignoreUpdateVersionService, DownloadApkService downloadApkService, SendEventHostService sendEventHostService) {
    return new MainViewModelFactory(application, fetchAppUpdateDataService, ignoreUpdateVersionService, downloadApkService, sendEventHostService);
  }
}
