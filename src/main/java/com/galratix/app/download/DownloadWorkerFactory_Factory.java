/*
 * Builds a DownloadWorkerFactory from a map of worker classes to providers of ChildWorkerFactory.
 * Each get call takes the current map from the provider and creates a new DownloadWorkerFactory,
 * so no instance is cached here.
 */
package com.galratix.app.download;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DownloadWorkerFactory_Factory implements Factory<DownloadWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public DownloadWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public DownloadWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static DownloadWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new DownloadWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * Static entry point that builds the factory from a map the caller already has, without going
   * through a Provider.
   */
  public static DownloadWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new DownloadWorkerFactory(workerFactories);
  }
}
