/*
 * Dagger factory that builds SettingViewModelFactory.Provider from nine dependencies: the
 * Application, the update-data, ignore-version, app-notice, APK-download, event-send, auth and
 * user-secrets services, and the error handler. The constructor stores one Provider for each
 * dependency. Every get call reads each of the nine providers once and hands the values to
 * newInstance, which calls the Provider constructor. No instance is cached here, so every get
 * builds a new object unless Dagger wraps this factory in a scope. create is the static entry
 * point, and newInstance serves callers that already hold the dependency values.
 */
package com.galratix.app.vplayer.activity.preference;

import android.app.Application;

import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.updatenotify.hostservice.DownloadApkService;
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModelFactory_Provider_Factory implements Factory<SettingViewModelFactory.Provider> {
    /**
     * The nine fields are set only in the constructor and never change, so one factory keeps
     * drawing from the same providers.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider;

    private final Provider<IgnoreUpdateVersionService> ignoreUpdateVersionServiceProvider;

    private final Provider<FetchAppNoticeHostService> fetchAppNoticeHostServiceProvider;

    private final Provider<DownloadApkService> downloadApkServiceProvider;

    private final Provider<SendEventHostService> sendEventHostServiceProvider;

    private final Provider<DMMAuthHostService> dmmAuthHostServiceProvider;

    private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Stores the providers without calling them; their values are first requested in get.
     */
    public SettingViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
        Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider,
        Provider<IgnoreUpdateVersionService> ignoreUpdateVersionServiceProvider,
        Provider<FetchAppNoticeHostService> fetchAppNoticeHostServiceProvider,
        Provider<DownloadApkService> downloadApkServiceProvider,
        Provider<SendEventHostService> sendEventHostServiceProvider,
        Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
        Provider<UserSecretsHostService> userSecretsHostServiceProvider,
        Provider<ErrorHandler> errorHandlerProvider) {
        this.applicationProvider = applicationProvider;
        this.fetchAppUpdateDataServiceProvider = fetchAppUpdateDataServiceProvider;
        this.ignoreUpdateVersionServiceProvider = ignoreUpdateVersionServiceProvider;
        this.fetchAppNoticeHostServiceProvider = fetchAppNoticeHostServiceProvider;
        this.downloadApkServiceProvider = downloadApkServiceProvider;
        this.sendEventHostServiceProvider = sendEventHostServiceProvider;
        this.dmmAuthHostServiceProvider = dmmAuthHostServiceProvider;
        this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SettingViewModelFactory.Provider get() {
        // The arguments follow newInstance's parameter order, and all nine providers are read on
        // every call, even when an earlier one has already been resolved elsewhere.
        return newInstance(applicationProvider.get(), fetchAppUpdateDataServiceProvider.get(), ignoreUpdateVersionServiceProvider.get(), fetchAppNoticeHostServiceProvider.get(), downloadApkServiceProvider.get(), sendEventHostServiceProvider.get(), dmmAuthHostServiceProvider.get(), userSecretsHostServiceProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Static entry point that wraps the same nine providers in a new factory, with no checks.
     */
    public static SettingViewModelFactory_Provider_Factory create(
        Provider<Application> applicationProvider,
        Provider<FetchAppUpdateDataService> fetchAppUpdateDataServiceProvider,
        Provider<IgnoreUpdateVersionService> ignoreUpdateVersionServiceProvider,
        Provider<FetchAppNoticeHostService> fetchAppNoticeHostServiceProvider,
        Provider<DownloadApkService> downloadApkServiceProvider,
        Provider<SendEventHostService> sendEventHostServiceProvider,
        Provider<DMMAuthHostService> dmmAuthHostServiceProvider,
        Provider<UserSecretsHostService> userSecretsHostServiceProvider,
        Provider<ErrorHandler> errorHandlerProvider) {
        return new SettingViewModelFactory_Provider_Factory(applicationProvider, fetchAppUpdateDataServiceProvider, ignoreUpdateVersionServiceProvider, fetchAppNoticeHostServiceProvider, downloadApkServiceProvider, sendEventHostServiceProvider, dmmAuthHostServiceProvider, userSecretsHostServiceProvider, errorHandlerProvider);
    }

    /**
     * Builds the object directly from ready values; because it is static, a caller can use it
     * without a factory or any providers.
     */
    public static SettingViewModelFactory.Provider newInstance(Application application,
        FetchAppUpdateDataService fetchAppUpdateDataService,
        IgnoreUpdateVersionService ignoreUpdateVersionService,
        FetchAppNoticeHostService fetchAppNoticeHostService,
        DownloadApkService downloadApkService, SendEventHostService sendEventHostService,
        DMMAuthHostService dmmAuthHostService, UserSecretsHostService userSecretsHostService,
        ErrorHandler errorHandler) {
        // The argument order has to match the SettingViewModelFactory.Provider constructor,
        // because two of its parameters, the auth service and the user-secrets service, share a
        // package and a type swap would break compilation.
        return new SettingViewModelFactory.Provider(application, fetchAppUpdateDataService, ignoreUpdateVersionService, fetchAppNoticeHostService, downloadApkService, sendEventHostService, dmmAuthHostService, userSecretsHostService, errorHandler);
    }
}
