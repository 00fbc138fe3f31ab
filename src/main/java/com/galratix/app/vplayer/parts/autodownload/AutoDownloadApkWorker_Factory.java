/*
 * Builds AutoDownloadApkWorker instances from two kinds of input: arguments known only at run time
 * (the Context and WorkerParameters) and two services taken from Providers. It is not itself a
 * Provider; AutoDownloadApkWorker_Factory_Impl wraps it so the worker's Factory interface can be
 * handed out.
 */
package com.galratix.app.vplayer.parts.autodownload;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.updatenotify.hostservice.DownloadApkService;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AutoDownloadApkWorker_Factory {
    private final Provider<DownloadApkService> downloadApkServiceProvider;

    private final Provider<SendEventHostService> sendEventHostServiceProvider;

    public AutoDownloadApkWorker_Factory(Provider<DownloadApkService> downloadApkServiceProvider,
            Provider<SendEventHostService> sendEventHostServiceProvider) {
        this.downloadApkServiceProvider = downloadApkServiceProvider;
        this.sendEventHostServiceProvider = sendEventHostServiceProvider;
    }

    // The services are fetched from their providers again on each call, while the context and
    // parameters come from the caller, normally whoever is creating the worker for a given run.
    public AutoDownloadApkWorker get(Context appContext, WorkerParameters workerParams) {
        return newInstance(appContext, workerParams, downloadApkServiceProvider.get(), sendEventHostServiceProvider.get());
    }

    public static AutoDownloadApkWorker_Factory create(Provider<DownloadApkService> downloadApkServiceProvider,
            Provider<SendEventHostService> sendEventHostServiceProvider) {
        return new AutoDownloadApkWorker_Factory(downloadApkServiceProvider, sendEventHostServiceProvider);
    }

    // Plain constructor call; the instance-side get() routes through here after resolving both
    // services.
    public static AutoDownloadApkWorker newInstance(Context appContext, WorkerParameters workerParams,
            DownloadApkService downloadApkService, SendEventHostService sendEventHostService) {
        return new AutoDownloadApkWorker(appContext, workerParams, downloadApkService, sendEventHostService);
    }
}
