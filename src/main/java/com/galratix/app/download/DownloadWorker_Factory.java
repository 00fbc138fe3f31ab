/*
 * Creates DownloadWorker instances using values from two sources. The Context and WorkerParameters
 * are passed in at call time, while the OkHttpClient comes from the injected provider on each
 * call.
 */
package com.galratix.app.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadWorker_Factory {
  private final Provider<OkHttpClient> defaultOkHttpClientProvider;

  public DownloadWorker_Factory(Provider<OkHttpClient> defaultOkHttpClientProvider) {
    this.defaultOkHttpClientProvider = defaultOkHttpClientProvider;
  }

  /**
   * The client provider is queried once per worker, so whether workers share a client depends on
   * how the provider is scoped.
   */
  public DownloadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, defaultOkHttpClientProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<OkHttpClient> defaultOkHttpClientProvider) {
    return new DownloadWorker_Factory(defaultOkHttpClientProvider);
  }

  public static DownloadWorker newInstance(Context appContext, WorkerParameters params,
      OkHttpClient defaultOkHttpClient) {
    return new DownloadWorker(appContext, params, defaultOkHttpClient);
  }
}
