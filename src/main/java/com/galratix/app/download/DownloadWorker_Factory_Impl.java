/*
 * Adapts DownloadWorker_Factory to the DownloadWorker.Factory interface, so callers that only know
 * the interface can create workers with a Context and WorkerParameters.
 */
package com.galratix.app.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadWorker_Factory_Impl implements DownloadWorker.Factory {
  private final DownloadWorker_Factory delegateFactory;

  DownloadWorker_Factory_Impl(DownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * InstanceFactory wraps one adapter instance, so every get on the returned Provider gives that
   * same object.
   */
  public static Provider<DownloadWorker.Factory> create(DownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadWorker_Factory_Impl(delegateFactory));
  }
}
