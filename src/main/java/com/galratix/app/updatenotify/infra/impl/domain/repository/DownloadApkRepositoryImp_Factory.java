/*
 * Dagger factory that builds DownloadApkRepositoryImp from a Context, an OkHttpClient, an
 * AppUpdateRequiredData and a SendEventHostService from the analytics module. The four providers
 * are stored as given. get resolves them in that order and passes the values to newInstance, which
 * calls the repository constructor, so every get call returns a fresh repository. create wraps a
 * set of providers in a new factory, and newInstance serves callers that already hold all four
 * dependencies.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository;

import android.content.Context;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DownloadApkRepositoryImp_Factory implements Factory<DownloadApkRepositoryImp> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppUpdateRequiredData> appUpdateRequiredDataProvider;

  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  public DownloadApkRepositoryImp_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppUpdateRequiredData> appUpdateRequiredDataProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appUpdateRequiredDataProvider = appUpdateRequiredDataProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
  }

  @Override
  public DownloadApkRepositoryImp get() {
    // The HTTP client and the analytics service come from whatever providers were supplied; this
    // factory neither builds nor configures them.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), appUpdateRequiredDataProvider.get(), sendEventHostServiceProvider.get());
  }

  public static DownloadApkRepositoryImp_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppUpdateRequiredData> appUpdateRequiredDataProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    return new DownloadApkRepositoryImp_Factory(contextProvider, okHttpClientProvider, appUpdateRequiredDataProvider, sendEventHostServiceProvider);
  }

  /**
   * Arguments are passed straight to the constructor in the same order, with no checks or
   * conversion.
   */
  public static DownloadApkRepositoryImp newInstance(Context context, OkHttpClient okHttpClient,
      AppUpdateRequiredData appUpdateRequiredData,
      SendEventHostService sendEventHostService) {
    return new DownloadApkRepositoryImp(context, okHttpClient, appUpdateRequiredData, sendEventHostService);
  }
}
