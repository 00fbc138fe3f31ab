/*
 * Dagger factory that builds an AutoDownloadApkWorkerFactory from a map linking each worker class
 * to a provider of its ChildWorkerFactory. The map comes from an injected Provider, and the static
 * helpers let a component wire the factory in or build one directly.
 */
package com.galratix.app.vplayer.parts.autodownload;

import androidx.work.ListenableWorker;

import com.galratix.app.download.ChildWorkerFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AutoDownloadApkWorkerFactory_Factory implements Factory<AutoDownloadApkWorkerFactory> {
    private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

    public AutoDownloadApkWorkerFactory_Factory(
            Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
        this.workerFactoriesProvider = workerFactoriesProvider;
    }

    @Override
    public AutoDownloadApkWorkerFactory get() {
        // Asks the provider for the map on every call, so each get() returns a new
        // AutoDownloadApkWorkerFactory built around whatever map the provider yields at that
        // moment.
        return newInstance(workerFactoriesProvider.get());
    }

    public static AutoDownloadApkWorkerFactory_Factory create(
            Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
        return new AutoDownloadApkWorkerFactory_Factory(workerFactoriesProvider);
    }

    public static AutoDownloadApkWorkerFactory newInstance(
            Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        return new AutoDownloadApkWorkerFactory(workerFactories);
    }
}
