/*
 * Dagger component that links the auto-download worker to services from two host-service
 * components. The Builder gathers the update-notify and analytics components.
 * AutoDownloadApkComponentImpl then chains providers in initialize: component instance, module
 * provider method, service, worker factory, assisted Impl. factory() exposes the result as a
 * one-entry map keyed by AutoDownloadApkWorker.class and wrapped in an
 * AutoDownloadApkWorkerFactory. inject() separately fills a ModuleHasDispatchingAndroidInjector
 * with an injector that has no entries. Both Builder setters must be called before build().
 */
package com.galratix.app.vplayer.parts.autodownload;

import androidx.work.ListenableWorker;

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.download.ChildWorkerFactory;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule_ProvideDownloadApkServiceFactory;
import com.galratix.app.updatenotify.hostservice.DownloadApkService;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAutoDownloadApkComponent {
    private DaggerAutoDownloadApkComponent() {
    }

    // Entry point for callers; the Builder type stays private, so the interface type is all they
    // see.
    public static AutoDownloadApkComponent.Builder builder() {
        return new Builder();
    }

    // Holds both dependency components until build(). The setters reject null at once, so a
    // missing value can only mean the setter was never called.
    private static final class Builder implements AutoDownloadApkComponent.Builder {
        private UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

        private AnalyticsHostServiceComponent analyticsHostServiceComponent;

        @Override
        public Builder updateNotifyHostServiceComponent(
                UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent) {
            this.updateNotifyHostServiceComponent = Preconditions.checkNotNull(updateNotifyHostServiceComponent);
            return this;
        }

        @Override
        public Builder analyticsHostServiceComponent(AnalyticsHostServiceComponent analyticsHostServiceComponent) {
            this.analyticsHostServiceComponent = Preconditions.checkNotNull(analyticsHostServiceComponent);
            return this;
        }

        @Override
        public AutoDownloadApkComponent build() {
            // Fails in build() rather than later when a provider is first used. This covers a
            // caller that skipped either setter, because both fields start as null.
            Preconditions.checkBuilderRequirement(updateNotifyHostServiceComponent, UpdateNotifyHostServiceComponent.class);
            Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
            // Creates fresh, stateless module instances here, because the builder exposes no
            // setters for the modules.
            return new AutoDownloadApkComponentImpl(new UseUpdateNotifyHostServiceModule(), new UseAnalyticsHostServiceModule(), updateNotifyHostServiceComponent, analyticsHostServiceComponent);
        }
    }

    private static final class AutoDownloadApkComponentImpl implements AutoDownloadApkComponent {
        private final AutoDownloadApkComponentImpl autoDownloadApkComponentImpl = this;

        private Provider<UpdateNotifyHostServiceComponent> updateNotifyHostServiceComponentProvider;

        private Provider<DownloadApkService> provideDownloadApkServiceProvider;

        private Provider<AnalyticsHostServiceComponent> analyticsHostServiceComponentProvider;

        private Provider<SendEventHostService> provideSendEventHostServiceProvider;

        private AutoDownloadApkWorker_Factory autoDownloadApkWorkerProvider;

        private Provider<AutoDownloadApkWorker.Factory> factoryProvider;

        private AutoDownloadApkComponentImpl(
                UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModuleParam,
                UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
                UpdateNotifyHostServiceComponent updateNotifyHostServiceComponentParam,
                AnalyticsHostServiceComponent analyticsHostServiceComponentParam) {

            initialize(useUpdateNotifyHostServiceModuleParam, useAnalyticsHostServiceModuleParam, updateNotifyHostServiceComponentParam, analyticsHostServiceComponentParam);

        }

        /**
         * Builds a new DispatchingAndroidInjector from two empty maps. This component registers no
         * Android injector factories, so the injected object receives a dispatcher with nothing to
         * dispatch to.
         */
        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
            // The raw (Provider) cast lets the Provider of AutoDownloadApkWorker.Factory fill the
            // map's Provider<ChildWorkerFactory> value slot. The map has exactly one key, so only
            // AutoDownloadApkWorker.class can be looked up in it.
            return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(AutoDownloadApkWorker.class, (Provider) factoryProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModuleParam,
                final UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
                final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponentParam,
                final AnalyticsHostServiceComponent analyticsHostServiceComponentParam) {
            // Order matters: each provider built here is passed into the next create call. Moving
            // a line above the one that assigns its input would pass null into that factory. None
            // of these providers is wrapped in a caching provider, so each get() goes back to the
            // module factory.
            this.updateNotifyHostServiceComponentProvider = InstanceFactory.create(updateNotifyHostServiceComponentParam);
            this.provideDownloadApkServiceProvider = UseUpdateNotifyHostServiceModule_ProvideDownloadApkServiceFactory.create(useUpdateNotifyHostServiceModuleParam, updateNotifyHostServiceComponentProvider);
            this.analyticsHostServiceComponentProvider = InstanceFactory.create(analyticsHostServiceComponentParam);
            this.provideSendEventHostServiceProvider = UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory.create(useAnalyticsHostServiceModuleParam, analyticsHostServiceComponentProvider);
            this.autoDownloadApkWorkerProvider = AutoDownloadApkWorker_Factory.create(provideDownloadApkServiceProvider, provideSendEventHostServiceProvider);
            // The last link: the single Impl adapter that the map in
            // mapOfClassOfAndProviderOfChildWorkerFactory hands out.
            this.factoryProvider = AutoDownloadApkWorker_Factory_Impl.create(autoDownloadApkWorkerProvider);
        }

        @Override
        public void inject(ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
            injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
        }

        @Override
        public AutoDownloadApkWorkerFactory factory() {
            // Each call builds a new AutoDownloadApkWorkerFactory and a new map. The map values
            // all point to the same factoryProvider field, so worker creation always runs through
            // the one chain set up in initialize.
            return new AutoDownloadApkWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
        }

        private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
                ModuleHasDispatchingAndroidInjector instance) {
            // Writes the empty dispatcher into the target's injector member; the instance is
            // returned only so the call can be chained.
            ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }
}
