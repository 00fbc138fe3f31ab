/*
 * Assembles the download feature's object graph from seven supplied objects. builder() returns a
 * Builder that collects and null-checks the Application, API client, DAO, HTTP client, error
 * handler and two host-service components. build() verifies all seven were set and creates a
 * DownloadComponentImpl, whose initialize wires Providers for repositories, host services and the
 * download worker factory. That component serves three things: a worker factory keyed by worker
 * class, a child component exposing download host services that reads the parent's Providers, and
 * field injection of a dispatching Android injector. Objects wrapped in DoubleCheck are created
 * once per DownloadComponentImpl and shared by every child it hands out.
 */
package com.galratix.app.download;

import android.app.Application;

import androidx.work.ListenableWorker;

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;
import com.galratix.app.download.hostservice.DownloadRelatedHostServiceImpl;
import com.galratix.app.download.hostservice.DownloadRelatedHostServiceImpl_Factory;
import com.galratix.app.download.hostservice.GetDownloadFileHostService;
import com.galratix.app.download.hostservice.GetDownloadFileHostServiceImpl;
import com.galratix.app.download.hostservice.GetDownloadRecordHostService;
import com.galratix.app.download.hostservice.GetDownloadRecordHostServiceImpl;
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService;
import com.galratix.app.download.hostservice.WriteDownloadRecordHostServiceImpl;
import com.galratix.app.download.infra.impl.domain.repository.DownloadProxyUrlRepositoryImpl;
import com.galratix.app.download.infra.impl.domain.repository.DownloadProxyUrlRepositoryImpl_Factory;
import com.galratix.app.download.infra.impl.domain.repository.GetDownloadFileRepositoryImpl;
import com.galratix.app.download.infra.impl.domain.repository.GetDownloadFileRepositoryImpl_Factory;
import com.galratix.app.download.infra.impl.domain.repository.GetDownloadRecordRepositoryImpl;
import com.galratix.app.download.infra.impl.domain.repository.GetDownloadRecordRepositoryImpl_Factory;
import com.galratix.app.download.infra.impl.domain.repository.WriteDownloadRecordRepositoryImpl;
import com.galratix.app.download.infra.impl.domain.repository.WriteDownloadRecordRepositoryImpl_Factory;
import com.galratix.app.error.ErrorHandler;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The unchecked and cast warnings come from the raw Provider casts in the worker map and in the
 * DownloadRelatedHostServiceImpl wiring.
 */
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class DaggerDownloadComponent {
  private DaggerDownloadComponent() {
  }

  // Each call returns a fresh Builder with every field null, so separate builds never share
  // builder state.
  public static DownloadComponent.Builder builder() {
    return new Builder();
  }

  // Setters may be called in any order and repeated; the last value passed wins. Nothing is
  // checked against other fields until build.
  private static final class Builder implements DownloadComponent.Builder {
    private Application application;

    private DigitalApi digitalApi;

    private DownloadContentsDao downloadContentsDao;

    private OkHttpClient okHttpClient;

    private ErrorHandler errorHandler;

    private SettingsHostServiceComponent settingHostServiceComponent;

    private AuthHostServiceComponent authHostServiceComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws a NullPointerException at once, so a null never reaches the field or
      // build; the other six setters behave the same way.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder digitalApi(DigitalApi digitalApi) {
      this.digitalApi = Preconditions.checkNotNull(digitalApi);
      return this;
    }

    @Override
    public Builder downloadContentsDao(DownloadContentsDao downloadContentsDao) {
      this.downloadContentsDao = Preconditions.checkNotNull(downloadContentsDao);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public Builder settingHostServiceComponent(SettingsHostServiceComponent component) {
      this.settingHostServiceComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent component) {
      this.authHostServiceComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DownloadComponent build() {
      // Each check throws an IllegalStateException naming the missing type if its setter was never
      // called, so all seven are mandatory; a build with only six set fails here, before any
      // Provider exists.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(digitalApi, DigitalApi.class);
      Preconditions.checkBuilderRequirement(downloadContentsDao, DownloadContentsDao.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      Preconditions.checkBuilderRequirement(settingHostServiceComponent, SettingsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      // The two host-service modules take nothing from the builder and are created new on every
      // build, so two builds yield independent components with separate scoped instances.
      return new DownloadComponentImpl(new UseSettingsHostServiceModule(), new UseAuthHostServiceModule(), application, digitalApi, downloadContentsDao, okHttpClient, errorHandler, settingHostServiceComponent, authHostServiceComponent);
    }
  }

  // Child component handed out by hostServiceComponent. It holds no Providers of its own: every
  // service it returns is built from the parent's Providers, so scoped repositories are shared
  // across all children of one parent.
  private static final class DownloadHostServiceComponentImpl implements DownloadHostServiceComponent {
    private final DownloadComponentImpl downloadComponentImpl;

    private final DownloadHostServiceComponentImpl downloadHostServiceComponentImpl = this;

    private DownloadHostServiceComponentImpl(DownloadComponentImpl downloadComponentImpl) {
      this.downloadComponentImpl = downloadComponentImpl;
    }

    /**
     * A new GetDownloadFileHostServiceImpl wraps the parent's single scoped repository on each
     * call; the record-reading and record-writing services follow the same pattern.
     */
    @Override
    public GetDownloadFileHostService getDownloadFileHostService() {
      return getDownloadFileHostServiceImpl();
    }

    @Override
    public GetDownloadRecordHostService getDownloadRecordHostService() {
      return getDownloadRecordHostServiceImpl();
    }

    @Override
    public WriteDownloadRecordHostService writeDownloadRecordHostService() {
      return writeDownloadRecordHostServiceImpl();
    }

    @Override
    public DownloadRelatedHostService downloadRelatedHostService() {
      // Unlike the other three services, this one comes straight from a DoubleCheck Provider, so
      // every call and every child returns the same instance.
      return downloadComponentImpl.downloadRelatedHostServiceImplProvider.get();
    }

    private GetDownloadFileHostServiceImpl getDownloadFileHostServiceImpl() {
      return new GetDownloadFileHostServiceImpl(downloadComponentImpl.getDownloadFileRepositoryImplProvider.get());
    }

    private GetDownloadRecordHostServiceImpl getDownloadRecordHostServiceImpl() {
      return new GetDownloadRecordHostServiceImpl(downloadComponentImpl.getDownloadRecordRepositoryImplProvider.get());
    }

    private WriteDownloadRecordHostServiceImpl writeDownloadRecordHostServiceImpl() {
      return new WriteDownloadRecordHostServiceImpl(downloadComponentImpl.writeDownloadRecordRepositoryImplProvider.get());
    }
  }

  // Root graph. Its Provider fields are assigned once in initialize, which the constructor calls,
  // and are only read afterwards.
  private static final class DownloadComponentImpl implements DownloadComponent {
    /**
     * Self-reference passed to each child component so it can read these Providers.
     */
    private final DownloadComponentImpl downloadComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<DownloadContentsDao> downloadContentsDaoProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<SettingsHostServiceComponent> settingHostServiceComponentProvider;

    private Provider<AuthHostServiceComponent> authHostServiceComponentProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<DigitalApi> digitalApiProvider;

    private Provider<UserSecretsHostService> provideUserSecretsHostServiceProvider;

    private Provider<GetDownloadFileRepositoryImpl> getDownloadFileRepositoryImplProvider;

    private Provider<GetDownloadRecordRepositoryImpl> getDownloadRecordRepositoryImplProvider;

    private Provider<WriteDownloadRecordRepositoryImpl> writeDownloadRecordRepositoryImplProvider;

    private Provider<DownloadProxyUrlRepositoryImpl> downloadProxyUrlRepositoryImplProvider;

    private Provider<GetIsDownloadWithWiFiOnlyHostService> provideGetIsDownloadWithWiFiOnlyHostServiceProvider;

    private Provider<DownloadRelatedHostServiceImpl> downloadRelatedHostServiceImplProvider;

    /**
     * Held as the concrete factory type because DownloadWorker_Factory_Impl.create takes it in
     * that form.
     */
    private DownloadWorker_Factory downloadWorkerProvider;

    private Provider<DownloadWorker.Factory> factoryProvider;

    private DownloadComponentImpl(UseSettingsHostServiceModule useSettingsHostServiceModuleParam,
        UseAuthHostServiceModule useAuthHostServiceModuleParam, Application applicationParam,
        DigitalApi digitalApiParam, DownloadContentsDao downloadContentsDaoParam,
        OkHttpClient okHttpClientParam, ErrorHandler errorHandlerParam,
        SettingsHostServiceComponent settingHostServiceComponentParam,
        AuthHostServiceComponent authHostServiceComponentParam) {
      initialize(useSettingsHostServiceModuleParam, useAuthHostServiceModuleParam, applicationParam, digitalApiParam, downloadContentsDaoParam, okHttpClientParam, errorHandlerParam, settingHostServiceComponentParam, authHostServiceComponentParam);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Both maps are empty, so the resulting injector has no factory for any class or class name
      // to dispatch to; a new injector is built on each call.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("rawtypes")
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      // The map has one entry, DownloadWorker.class; any other worker class has no
      // ChildWorkerFactory here. The raw Provider cast lets the Provider of DownloadWorker.Factory
      // occupy a slot typed Provider<ChildWorkerFactory>.
      return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(DownloadWorker.class, (Provider) factoryProvider);
    }

    private void initialize(final UseSettingsHostServiceModule useSettingsHostServiceModuleParam,
        final UseAuthHostServiceModule useAuthHostServiceModuleParam,
        final Application applicationParam, final DigitalApi digitalApiParam,
        final DownloadContentsDao downloadContentsDaoParam,
        final OkHttpClient okHttpClientParam, final ErrorHandler errorHandlerParam,
        final SettingsHostServiceComponent settingHostServiceComponentParam,
        final AuthHostServiceComponent authHostServiceComponentParam) {
      // Supplied objects are wrapped as constant Providers first because each Provider built below
      // captures these fields when created. The assignment order must keep every field set before
      // any line that reads it, or a null would be captured.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.downloadContentsDaoProvider = InstanceFactory.create(downloadContentsDaoParam);
      this.errorHandlerProvider = InstanceFactory.create(errorHandlerParam);
      this.settingHostServiceComponentProvider = InstanceFactory.create(settingHostServiceComponentParam);
      this.authHostServiceComponentProvider = InstanceFactory.create(authHostServiceComponentParam);
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      this.digitalApiProvider = InstanceFactory.create(digitalApiParam);
      // Not wrapped in DoubleCheck, so each get goes back through the module factory and the auth
      // host-service component Provider.
      this.provideUserSecretsHostServiceProvider = UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.create(useAuthHostServiceModuleParam, authHostServiceComponentProvider);
      // DoubleCheck makes each repository lazy and single per component: it is created on the
      // first get, and the same instance is returned afterwards, even under concurrent first
      // calls.
      this.getDownloadFileRepositoryImplProvider = DoubleCheck.provider(GetDownloadFileRepositoryImpl_Factory.create(applicationProvider));
      this.getDownloadRecordRepositoryImplProvider = DoubleCheck.provider(GetDownloadRecordRepositoryImpl_Factory.create(downloadContentsDaoProvider));
      this.writeDownloadRecordRepositoryImplProvider = DoubleCheck.provider(WriteDownloadRecordRepositoryImpl_Factory.create(downloadContentsDaoProvider));
      // Depends on the API client and the unscoped user-secrets Provider, both assigned above.
      this.downloadProxyUrlRepositoryImplProvider = DoubleCheck.provider(DownloadProxyUrlRepositoryImpl_Factory.create(digitalApiProvider, provideUserSecretsHostServiceProvider));
      // Unscoped like the user-secrets Provider; each get goes back through the settings
      // host-service component.
      this.provideGetIsDownloadWithWiFiOnlyHostServiceProvider = UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory.create(useSettingsHostServiceModuleParam, settingHostServiceComponentProvider);
      // All five inputs are assigned above. The raw cast passes the concrete proxy-URL repository
      // Provider where the factory declares a Provider of another type. Scoped, so this service is
      // shared by every child component.
      this.downloadRelatedHostServiceImplProvider = DoubleCheck.provider(DownloadRelatedHostServiceImpl_Factory.create(applicationProvider, errorHandlerProvider, (Provider) downloadProxyUrlRepositoryImplProvider, provideGetIsDownloadWithWiFiOnlyHostServiceProvider, provideUserSecretsHostServiceProvider));
      // Comes last: the worker factory chain needs only the HTTP client, and nothing else here
      // reads it. factoryProvider is what the worker map exposes.
      this.downloadWorkerProvider = DownloadWorker_Factory.create(okHttpClientProvider);
      this.factoryProvider = DownloadWorker_Factory_Impl.create(downloadWorkerProvider);
    }

    @Override
    public void inject(ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
      // Each inject call writes a freshly built dispatching injector into the target's field.
      injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
    }

    @Override
    public DownloadWorkerFactory factory() {
      // Builds a new DownloadWorkerFactory and map on each call, but all of them share the same
      // factoryProvider.
      return new DownloadWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    @Override
    public DownloadHostServiceComponent hostServiceComponent() {
      // A new child on each call. Children carry no scoped state, so two children still return the
      // same scoped repositories and related service.
      return new DownloadHostServiceComponentImpl(downloadComponentImpl);
    }

    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
