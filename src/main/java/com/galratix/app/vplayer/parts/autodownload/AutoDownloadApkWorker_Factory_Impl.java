/*
 * Adapts AutoDownloadApkWorker_Factory to the AutoDownloadApkWorker.Factory interface, passing
 * create(Context, WorkerParameters) straight to the delegate's get. The static create packs one
 * adapter into a Provider for the component to use.
 */
package com.galratix.app.vplayer.parts.autodownload;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AutoDownloadApkWorker_Factory_Impl implements AutoDownloadApkWorker.Factory {
    private final AutoDownloadApkWorker_Factory delegateFactory;

    AutoDownloadApkWorker_Factory_Impl(AutoDownloadApkWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public AutoDownloadApkWorker create(Context appContext, WorkerParameters workerParams) {
        return delegateFactory.get(appContext, workerParams);
    }

    public static Provider<AutoDownloadApkWorker.Factory> create(AutoDownloadApkWorker_Factory delegateFactory) {
        // InstanceFactory holds this single adapter, so every get() on the returned Provider
        // yields the same Impl object.
        return InstanceFactory.create(new AutoDownloadApkWorker_Factory_Impl(delegateFactory));
    }
}
