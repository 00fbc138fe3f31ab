/*
 * Builds the object graph for the settings screens. A builder collects nine supplied dependencies,
 * rejects nulls and unset ones, and creates one SettingsComponentImpl that holds them. That
 * component injects into ModuleHasDispatchingAndroidInjector a dispatching injector whose map
 * sends five fragment classes to factories. Each factory creates a per-fragment subcomponent,
 * which fills that fragment's fields with view-model factories or providers built from the shared
 * services. The component also hands out a host-service component whose nine accessors each wrap a
 * new SettingPreferencesRepositoryImpl built on the supplied Application, and it keeps no cache of
 * its own: every call re-runs a constructor or module provider.
 */
package com.galratix.app.digital.settings;

import android.app.Application;

import com.galratix.app.app_notice.UseAppNoticeHostServiceModule;
import com.galratix.app.app_notice.UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory;
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService;
import com.galratix.app.common.purchased.FetchAllPurchasedService;
import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService;
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.settings.hostservice.GetIsAdultContentInvisibleHostService;
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.GetIsVrContentInvisibleHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.digital.settings.hostservice.UpdateIsAdultContentInvisibleHostService;
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService;
import com.galratix.app.digital.settings.hostservice.UpdateIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.UpdateIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.impl.GetIsAdultContentInvisibleHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.GetIsAlreadyShow4kPopupHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.GetIsDownloadWithWiFiOnlyHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.GetIsStreamingWithWiFiOnlyHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.GetIsVrContentInvisibleHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsAdultContentInvisibleHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsAlreadyShow4kPopupHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsDownloadWithWiFiOnlyHostServiceImpl;
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsStreamingWithWiFiOnlyHostServiceImpl;
import com.galratix.app.digital.settings.infra.impl.domain.repository.SettingPreferencesRepositoryImpl;
import com.galratix.app.digital.settings.ui.others.OtherFragment;
import com.galratix.app.digital.settings.ui.others.OtherFragmentModule_OtherFragment;
import com.galratix.app.digital.settings.ui.others.OtherFragment_MembersInjector;
import com.galratix.app.digital.settings.ui.others.OtherViewModelFactory;
import com.galratix.app.digital.settings.ui.others.faq.FaqFragment;
import com.galratix.app.digital.settings.ui.others.faq.FaqFragmentModule_FaqFragment;
import com.galratix.app.digital.settings.ui.others.faq.FaqFragment_MembersInjector;
import com.galratix.app.digital.settings.ui.others.faq.FaqViewModelFactory;
import com.galratix.app.digital.settings.ui.others.notice.NoticeFragment;
import com.galratix.app.digital.settings.ui.others.notice.NoticeFragmentModule_NoticeFragment;
import com.galratix.app.digital.settings.ui.others.notice.NoticeFragment_MembersInjector;
import com.galratix.app.digital.settings.ui.others.notice.NoticeViewModelFactory;
import com.galratix.app.digital.settings.ui.settings.SettingFragment;
import com.galratix.app.digital.settings.ui.settings.SettingFragmentModule_SettingFragment;
import com.galratix.app.digital.settings.ui.settings.SettingFragment_MembersInjector;
import com.galratix.app.digital.settings.ui.settings.SettingViewModelFactory;
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheFragment;
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheFragmentModule_PurchasedCacheFragment;
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheFragment_MembersInjector;
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheViewModelFactory;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory;
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point for the settings dependency graph. The private constructor below stops instances of
 * this outer class, so callers can only reach the graph through builder(), and every nested type
 * is private behind the SettingsComponent interfaces.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  // Each call returns a fresh Builder, so two callers never share half-filled state. The result is
  // typed as the SettingsComponent.Builder interface, so callers see only the setters and build()
  // declared there.
  public static SettingsComponent.Builder builder() {
    return new Builder();
  }

  // Collects the component's inputs one setter at a time. Each setter fails at once on null, and
  // build() fails if any of the nine is still unset. Calling a setter twice keeps the last value,
  // and each setter returns this so calls can be chained in any order.
  private static final class Builder implements SettingsComponent.Builder {
    /**
     * Every field starts null and stays null until its setter runs. build() reads null as "never
     * supplied", which is why the setters refuse null instead of storing it.
     */
    private Application application;

    private DigitalApi digitalApi;

    private ErrorHandler errorHandler;

    private GetPurchasedCachingStatusService getPurchasedCachingStatusService;

    private GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateService;

    private FetchAllPurchasedService fetchAllPurchasedService;

    private UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

    private AppNoticeHostServiceComponent appNoticeHostServiceComponent;

    private AuthHostServiceComponent authHostServiceComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException at the caller's line for a null argument and
      // otherwise returns the argument, so the check and the store happen in one step.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder digitalApi(DigitalApi digitalApi) {
      // Same null guard as the other setters. This value is checked again in build() and passed
      // into the component constructor.
      this.digitalApi = Preconditions.checkNotNull(digitalApi);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public Builder getPurchasedCachingStatusService(
        GetPurchasedCachingStatusService getPurchasedCachingStatusService) {
      // The caching-status service is stored as given. Later the Setting and PurchasedCache
      // view-model factories both receive this same instance.
      this.getPurchasedCachingStatusService = Preconditions.checkNotNull(getPurchasedCachingStatusService);
      return this;
    }

    @Override
    public Builder getPurchasedCacheLatestFetchDateService(
        GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateService) {
      this.getPurchasedCacheLatestFetchDateService = Preconditions.checkNotNull(getPurchasedCacheLatestFetchDateService);
      return this;
    }

    @Override
    public Builder fetchAllPurchasedService(FetchAllPurchasedService fetchAllPurchasedService) {
      this.fetchAllPurchasedService = Preconditions.checkNotNull(fetchAllPurchasedService);
      return this;
    }

    @Override
    public Builder updateNotifyHostServiceComponent(
        UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent) {
      // The supplied host-service components are not used directly by fragments. The
      // Use…HostServiceModule provider methods later take them and extract the individual
      // services.
      this.updateNotifyHostServiceComponent = Preconditions.checkNotNull(updateNotifyHostServiceComponent);
      return this;
    }

    @Override
    public Builder appNoticeHostServiceComponent(
        AppNoticeHostServiceComponent appNoticeHostServiceComponent) {
      this.appNoticeHostServiceComponent = Preconditions.checkNotNull(appNoticeHostServiceComponent);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    /**
     * Validates every input before any object is built, so a half-configured component can never
     * exist.
     */
    @Override
    public SettingsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the field is
      // null. The checks run in this order and stop at the first failure. For example, if both
      // errorHandler and authHostServiceComponent were never set, the error names ErrorHandler and
      // says nothing about the auth component.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(digitalApi, DigitalApi.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      Preconditions.checkBuilderRequirement(getPurchasedCachingStatusService, GetPurchasedCachingStatusService.class);
      Preconditions.checkBuilderRequirement(getPurchasedCacheLatestFetchDateService, GetPurchasedCacheLatestFetchDateService.class);
      Preconditions.checkBuilderRequirement(fetchAllPurchasedService, FetchAllPurchasedService.class);
      Preconditions.checkBuilderRequirement(updateNotifyHostServiceComponent, UpdateNotifyHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(appNoticeHostServiceComponent, AppNoticeHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      // The three modules are created here with no-argument constructors rather than supplied by
      // the caller. Each build() therefore gets its own module instances alongside the caller's
      // objects.
      return new SettingsComponentImpl(new UseUpdateNotifyHostServiceModule(), new UseAppNoticeHostServiceModule(), new UseAuthHostServiceModule(), application, digitalApi, errorHandler, getPurchasedCachingStatusService, getPurchasedCacheLatestFetchDateService, fetchAllPurchasedService, updateNotifyHostServiceComponent, appNoticeHostServiceComponent, authHostServiceComponent);
    }
  }

  // Creates the OtherFragment subcomponent. It keeps only the parent component, so every
  // subcomponent it makes reads the same shared services. A new factory object comes from the
  // provider each time the dispatching injector asks for one.
  private static final class OtherFragmentSubcomponentFactory implements OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent.Factory {
    private final SettingsComponentImpl settingsComponentImpl;

    private OtherFragmentSubcomponentFactory(SettingsComponentImpl settingsComponentImpl) {
      this.settingsComponentImpl = settingsComponentImpl;
    }

    @Override
    public OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent create(OtherFragment instance) {
      // The return value is discarded because the call is only there to throw on a null fragment
      // before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new OtherFragmentSubcomponentImpl(settingsComponentImpl, instance);
    }
  }

  // Same pattern as the OtherFragment factory, for SettingFragment. It keeps the parent component
  // and builds one subcomponent per create() call.
  private static final class SettingFragmentSubcomponentFactory implements SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent.Factory {
    private final SettingsComponentImpl settingsComponentImpl;

    private SettingFragmentSubcomponentFactory(SettingsComponentImpl settingsComponentImpl) {
      this.settingsComponentImpl = settingsComponentImpl;
    }

    @Override
    public SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent create(
        SettingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingFragmentSubcomponentImpl(settingsComponentImpl, instance);
    }
  }

  // Builds NoticeFragment subcomponents bound to the shared parent component. A null fragment is
  // rejected before construction.
  private static final class NoticeFragmentSubcomponentFactory implements NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent.Factory {
    private final SettingsComponentImpl settingsComponentImpl;

    private NoticeFragmentSubcomponentFactory(SettingsComponentImpl settingsComponentImpl) {
      this.settingsComponentImpl = settingsComponentImpl;
    }

    @Override
    public NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent create(
        NoticeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NoticeFragmentSubcomponentImpl(settingsComponentImpl, instance);
    }
  }

  // Builds PurchasedCacheFragment subcomponents from the shared parent and rejects a null fragment
  // first.
  private static final class PurchasedCacheFragmentSubcomponentFactory implements PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent.Factory {
    private final SettingsComponentImpl settingsComponentImpl;

    private PurchasedCacheFragmentSubcomponentFactory(SettingsComponentImpl settingsComponentImpl) {
      this.settingsComponentImpl = settingsComponentImpl;
    }

    @Override
    public PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent create(
        PurchasedCacheFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PurchasedCacheFragmentSubcomponentImpl(settingsComponentImpl, instance);
    }
  }

  // Builds FaqFragment subcomponents bound to the shared parent component, with the same null
  // guard as the other factories.
  private static final class FaqFragmentSubcomponentFactory implements FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent.Factory {
    private final SettingsComponentImpl settingsComponentImpl;

    private FaqFragmentSubcomponentFactory(SettingsComponentImpl settingsComponentImpl) {
      this.settingsComponentImpl = settingsComponentImpl;
    }

    @Override
    public FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent create(FaqFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FaqFragmentSubcomponentImpl(settingsComponentImpl, instance);
    }
  }

  // Holds the caller's objects and the three modules for the whole life of the component.
  // Subcomponents and the host-service component reach into its fields and private methods
  // directly rather than copying them.
  private static final class SettingsComponentImpl implements SettingsComponent {
    /**
     * Self alias used inside the anonymous Provider classes in initialize(). There, this would
     * mean the provider, not the component. It is assigned as a field initializer, so it is set
     * before the constructor body and initialize() run.
     */
    private final SettingsComponentImpl settingsComponentImpl = this;

    private final Application application;

    private final ErrorHandler errorHandler;

    private final GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateService;

    private final FetchAllPurchasedService fetchAllPurchasedService;

    private final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

    private final AppNoticeHostServiceComponent appNoticeHostServiceComponent;

    private final AuthHostServiceComponent authHostServiceComponent;

    private final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModule;

    private final UseAppNoticeHostServiceModule useAppNoticeHostServiceModule;

    private final UseAuthHostServiceModule useAuthHostServiceModule;

    private final GetPurchasedCachingStatusService getPurchasedCachingStatusService;

    private Provider<OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent.Factory> otherFragmentSubcomponentFactoryProvider;

    private Provider<SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentFactoryProvider;

    private Provider<NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent.Factory> noticeFragmentSubcomponentFactoryProvider;

    private Provider<PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent.Factory> purchasedCacheFragmentSubcomponentFactoryProvider;

    private Provider<FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent.Factory> faqFragmentSubcomponentFactoryProvider;

    /**
     * Stores the supplied objects first, then calls initialize(). The provider fields must be set
     * before inject() can build the fragment map. Otherwise
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() would put null providers into the map.
     */
    private SettingsComponentImpl(UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModuleParam, UseAppNoticeHostServiceModule useAppNoticeHostServiceModuleParam, UseAuthHostServiceModule useAuthHostServiceModuleParam, Application applicationParam, DigitalApi digitalApiParam, ErrorHandler errorHandlerParam, GetPurchasedCachingStatusService getPurchasedCachingStatusServiceParam, GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateServiceParam, FetchAllPurchasedService fetchAllPurchasedServiceParam, UpdateNotifyHostServiceComponent updateNotifyHostServiceComponentParam, AppNoticeHostServiceComponent appNoticeHostServiceComponentParam, AuthHostServiceComponent authHostServiceComponentParam) {
      this.application = applicationParam;
      this.useUpdateNotifyHostServiceModule = useUpdateNotifyHostServiceModuleParam;
      this.updateNotifyHostServiceComponent = updateNotifyHostServiceComponentParam;
      this.useAuthHostServiceModule = useAuthHostServiceModuleParam;
      this.authHostServiceComponent = authHostServiceComponentParam;
      this.errorHandler = errorHandlerParam;
      this.getPurchasedCachingStatusService = getPurchasedCachingStatusServiceParam;
      this.getPurchasedCacheLatestFetchDateService = getPurchasedCacheLatestFetchDateServiceParam;
      this.useAppNoticeHostServiceModule = useAppNoticeHostServiceModuleParam;
      this.appNoticeHostServiceComponent = appNoticeHostServiceComponentParam;
      this.fetchAllPurchasedService = fetchAllPurchasedServiceParam;
      initialize(useUpdateNotifyHostServiceModuleParam, useAppNoticeHostServiceModuleParam, useAuthHostServiceModuleParam, applicationParam, digitalApiParam, errorHandlerParam, getPurchasedCachingStatusServiceParam, getPurchasedCacheLatestFetchDateServiceParam, fetchAllPurchasedServiceParam, updateNotifyHostServiceComponentParam, appNoticeHostServiceComponentParam, authHostServiceComponentParam);

    }

    /**
     * Sets up one provider per fragment type. Every get() builds a new factory wrapping this
     * component, so factories are cheap, stateless handles rather than shared singletons.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModuleParam, final UseAppNoticeHostServiceModule useAppNoticeHostServiceModuleParam, final UseAuthHostServiceModule useAuthHostServiceModuleParam, final Application applicationParam, final DigitalApi digitalApiParam, final ErrorHandler errorHandlerParam, final GetPurchasedCachingStatusService getPurchasedCachingStatusServiceParam, final GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateServiceParam, final FetchAllPurchasedService fetchAllPurchasedServiceParam, final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponentParam, final AppNoticeHostServiceComponent appNoticeHostServiceComponentParam, final AuthHostServiceComponent authHostServiceComponentParam) {
      // The anonymous class captures settingsComponentImpl rather than this. The factory it
      // returns therefore holds the outer component.
      this.otherFragmentSubcomponentFactoryProvider = new Provider<OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent.Factory>() {
        @Override
        public OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent.Factory get() {
          return new OtherFragmentSubcomponentFactory(settingsComponentImpl);
        }
      };
      this.settingFragmentSubcomponentFactoryProvider = new Provider<SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentSubcomponentFactory(settingsComponentImpl);
        }
      };
      this.noticeFragmentSubcomponentFactoryProvider = new Provider<NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent.Factory>() {
        @Override
        public NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent.Factory get() {
          return new NoticeFragmentSubcomponentFactory(settingsComponentImpl);
        }
      };
      this.purchasedCacheFragmentSubcomponentFactoryProvider = new Provider<PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent.Factory get() {
          return new PurchasedCacheFragmentSubcomponentFactory(settingsComponentImpl);
        }
      };
      this.faqFragmentSubcomponentFactoryProvider = new Provider<FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent.Factory>() {
        @Override
        public FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent.Factory get() {
          return new FaqFragmentSubcomponentFactory(settingsComponentImpl);
        }
      };
    }

    /**
     * Entry point used by the host: it hands the module object its dispatching injector. The
     * fragments themselves are injected later through that injector, not through this method.
     */
    @Override
    public void inject(ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
      injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
    }

    /**
     * Returns a new host-service component on every call. Two calls yield distinct objects that
     * share only this parent's Application.
     */
    @Override
    public SettingsHostServiceComponent hostServiceComponent() {
      return new SettingsHostServiceComponentImpl(settingsComponentImpl);
    }

    /**
     * Builds a new DispatchingAndroidInjector for each injection. It is keyed by class through the
     * five-entry map, and the second, string-keyed map is empty, so only the class keys below can
     * resolve a fragment.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Asks the update-notify module to get the data service from the supplied component. It runs
     * again every time an OtherFragment is injected.
     */
    private FetchAppUpdateDataService fetchAppUpdateDataService() {
      return UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory.provideFetchAppUpdateDataService(useUpdateNotifyHostServiceModule, updateNotifyHostServiceComponent);
    }

    /**
     * Auth service via the auth module. The Other, Setting and Faq injections each call this, and
     * OtherFragment calls it twice per injection.
     */
    private DMMAuthHostService dMMAuthHostService() {
      return UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory.provideDmmAuthHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    /**
     * Used only by the Notice view-model factory. The module pulls the notice service out of the
     * supplied notice component.
     */
    private FetchAppNoticeHostService fetchAppNoticeHostService() {
      return UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory.provideFetchAppNoticeHostService(useAppNoticeHostServiceModule, appNoticeHostServiceComponent);
    }

    /**
     * Comes from the same auth component as dMMAuthHostService(). Only the PurchasedCache
     * view-model factory uses it.
     */
    private UserSecretsHostService userSecretsHostService() {
      return UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.provideUserSecretsHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    /**
     * Sets the injector field through the members-injector helper and returns the same instance,
     * so the caller's object is changed in place.
     */
    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(ModuleHasDispatchingAndroidInjector instance) {
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each of the five fragment classes to its subcomponent-factory provider; the builder
      // is sized for exactly five entries. The raw Provider casts are needed because each field's
      // type names a specific subcomponent factory. Java generics are not covariant, so
      // Provider<…OtherFragmentSubcomponent.Factory> cannot be assigned to
      // Provider<AndroidInjector.Factory<?>> without them.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5).put(OtherFragment.class, (Provider) otherFragmentSubcomponentFactoryProvider).put(SettingFragment.class, (Provider) settingFragmentSubcomponentFactoryProvider).put(NoticeFragment.class, (Provider) noticeFragmentSubcomponentFactoryProvider).put(PurchasedCacheFragment.class, (Provider) purchasedCacheFragmentSubcomponentFactoryProvider).put(FaqFragment.class, (Provider) faqFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call builds a new repository over the shared Application. Every host service below gets
     * its own repository object rather than a shared one.
     */
    private SettingPreferencesRepositoryImpl settingPreferencesRepositoryImpl() {
      return new SettingPreferencesRepositoryImpl(application);
    }
  }

  // Injects OtherFragment's two fields from the parent's services. It holds no state beyond the
  // parent reference, so inject() can run on any number of fragments.
  private static final class OtherFragmentSubcomponentImpl implements OtherFragmentModule_OtherFragment.OtherFragmentSubcomponent {
    private final SettingsComponentImpl settingsComponentImpl;

    private final OtherFragmentSubcomponentImpl otherFragmentSubcomponentImpl = this;

    private OtherFragmentSubcomponentImpl(SettingsComponentImpl settingsComponentImpl, OtherFragment otherFragmentParam) {
      this.settingsComponentImpl = settingsComponentImpl;


    }

    @Override
    public void inject(OtherFragment otherFragment) {
      injectOtherFragment(otherFragment);
    }

    /**
     * Bundles the Application, the update-data service, the auth service and the error handler.
     * All four come from the parent, and the update and auth services are re-fetched through their
     * modules on each call.
     */
    private OtherViewModelFactory.Provider provider() {
      return new OtherViewModelFactory.Provider(settingsComponentImpl.application, settingsComponentImpl.fetchAppUpdateDataService(), settingsComponentImpl.dMMAuthHostService(), settingsComponentImpl.errorHandler);
    }

    /**
     * Sets the view-model provider first and the auth service second. Together these two calls
     * produce two separate dMMAuthHostService() lookups per injection.
     */
    private OtherFragment injectOtherFragment(OtherFragment instance) {
      OtherFragment_MembersInjector.injectProvider(instance, provider());
      OtherFragment_MembersInjector.injectDmmAuthHostService(instance, settingsComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Injects SettingFragment with a view-model provider and the fetch-date service, both drawn from
  // the parent component.
  private static final class SettingFragmentSubcomponentImpl implements SettingFragmentModule_SettingFragment.SettingFragmentSubcomponent {
    private final SettingsComponentImpl settingsComponentImpl;

    private final SettingFragmentSubcomponentImpl settingFragmentSubcomponentImpl = this;

    private SettingFragmentSubcomponentImpl(SettingsComponentImpl settingsComponentImpl, SettingFragment settingFragmentParam) {
      this.settingsComponentImpl = settingsComponentImpl;


    }

    @Override
    public void inject(SettingFragment settingFragment) {
      injectSettingFragment(settingFragment);
    }

    private SettingViewModelFactory.Provider provider() {
      // The caching-status service and error handler are the caller's own instances, passed as-is.
      // Only the auth service goes through a module.
      return new SettingViewModelFactory.Provider(settingsComponentImpl.application, settingsComponentImpl.getPurchasedCachingStatusService, settingsComponentImpl.dMMAuthHostService(), settingsComponentImpl.errorHandler);
    }

    private SettingFragment injectSettingFragment(SettingFragment instance) {
      SettingFragment_MembersInjector.injectViewModelFactoryProvider(instance, provider());
      // The latest-fetch-date service goes straight onto the fragment rather than through the
      // view-model provider, so the fragment can read it without a view model.
      SettingFragment_MembersInjector.injectGetPurchasedCacheLatestFetchDateService(instance, settingsComponentImpl.getPurchasedCacheLatestFetchDateService);
      return instance;
    }
  }

  // Injects NoticeFragment's single field: a view-model factory built from the notice service and
  // the error handler.
  private static final class NoticeFragmentSubcomponentImpl implements NoticeFragmentModule_NoticeFragment.NoticeFragmentSubcomponent {
    private final SettingsComponentImpl settingsComponentImpl;

    private final NoticeFragmentSubcomponentImpl noticeFragmentSubcomponentImpl = this;

    private NoticeFragmentSubcomponentImpl(SettingsComponentImpl settingsComponentImpl, NoticeFragment noticeFragmentParam) {
      this.settingsComponentImpl = settingsComponentImpl;


    }

    @Override
    public void inject(NoticeFragment noticeFragment) {
      injectNoticeFragment(noticeFragment);
    }

    /**
     * A new factory is built for each injection, and its notice service is fetched through the
     * app-notice module each time.
     */
    private NoticeViewModelFactory noticeViewModelFactory() {
      return new NoticeViewModelFactory(settingsComponentImpl.fetchAppNoticeHostService(), settingsComponentImpl.errorHandler);
    }

    private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
      NoticeFragment_MembersInjector.injectViewModelFactory(instance, noticeViewModelFactory());
      return instance;
    }
  }

  // Injects PurchasedCacheFragment with one view-model factory that combines five parent
  // dependencies.
  private static final class PurchasedCacheFragmentSubcomponentImpl implements PurchasedCacheFragmentModule_PurchasedCacheFragment.PurchasedCacheFragmentSubcomponent {
    private final SettingsComponentImpl settingsComponentImpl;

    private final PurchasedCacheFragmentSubcomponentImpl purchasedCacheFragmentSubcomponentImpl = this;

    private PurchasedCacheFragmentSubcomponentImpl(SettingsComponentImpl settingsComponentImpl, PurchasedCacheFragment purchasedCacheFragmentParam) {
      this.settingsComponentImpl = settingsComponentImpl;


    }

    @Override
    public void inject(PurchasedCacheFragment purchasedCacheFragment) {
      injectPurchasedCacheFragment(purchasedCacheFragment);
    }

    private PurchasedCacheViewModelFactory purchasedCacheViewModelFactory() {
      // Combines the Application, the caching-status service, the fetch-all service and the error
      // handler, which are caller-supplied objects, with the user-secrets service pulled from the
      // auth component.
      return new PurchasedCacheViewModelFactory(settingsComponentImpl.application, settingsComponentImpl.getPurchasedCachingStatusService, settingsComponentImpl.fetchAllPurchasedService, settingsComponentImpl.errorHandler, settingsComponentImpl.userSecretsHostService());
    }

    private PurchasedCacheFragment injectPurchasedCacheFragment(PurchasedCacheFragment instance) {
      PurchasedCacheFragment_MembersInjector.injectViewModelFactory(instance, purchasedCacheViewModelFactory());
      return instance;
    }
  }

  // Injects FaqFragment's view-model provider. Its only inputs are the auth service and the error
  // handler.
  private static final class FaqFragmentSubcomponentImpl implements FaqFragmentModule_FaqFragment.FaqFragmentSubcomponent {
    private final SettingsComponentImpl settingsComponentImpl;

    private final FaqFragmentSubcomponentImpl faqFragmentSubcomponentImpl = this;

    private FaqFragmentSubcomponentImpl(SettingsComponentImpl settingsComponentImpl, FaqFragment faqFragmentParam) {
      this.settingsComponentImpl = settingsComponentImpl;


    }

    @Override
    public void inject(FaqFragment faqFragment) {
      injectFaqFragment(faqFragment);
    }

    private FaqViewModelFactory.Provider provider() {
      // The auth service is obtained through the auth module, so each Faq injection makes one
      // module call.
      return new FaqViewModelFactory.Provider(settingsComponentImpl.dMMAuthHostService(), settingsComponentImpl.errorHandler);
    }

    private FaqFragment injectFaqFragment(FaqFragment instance) {
      FaqFragment_MembersInjector.injectProvider(instance, provider());
      return instance;
    }
  }

  // Serves the setting flags to other features. Each accessor builds a new implementation object
  // around a new SettingPreferencesRepositoryImpl. Two calls to the same accessor therefore return
  // distinct objects, and whether they see the same stored values depends on the repository, not
  // on this class.
  private static final class SettingsHostServiceComponentImpl implements SettingsHostServiceComponent {
    private final SettingsComponentImpl settingsComponentImpl;

    private final SettingsHostServiceComponentImpl settingsHostServiceComponentImpl = this;

    private SettingsHostServiceComponentImpl(SettingsComponentImpl settingsComponentImpl) {
      this.settingsComponentImpl = settingsComponentImpl;


    }

    /**
     * Public accessors return interface types and delegate to the private builders below, which
     * create the concrete Impl classes.
     */
    @Override
    public GetIsAdultContentInvisibleHostService getIsAdultContentInvisibleHostService() {
      return getIsAdultContentInvisibleHostServiceImpl();
    }

    @Override
    public GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService() {
      return getIsDownloadWithWiFiOnlyHostServiceImpl();
    }

    @Override
    public GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService() {
      return getIsStreamingWithWiFiOnlyHostServiceImpl();
    }

    /**
     * The accessor's name comes from the SettingsHostServiceComponent interface it overrides. The
     * object it returns is the same kind that getIsAlreadyShow4kPopupHostServiceImpl() builds.
     */
    @Override
    public GetIsAlreadyShow4kPopupHostService getIsAlreadyShow4kPopupUpHostService() {
      return getIsAlreadyShow4kPopupHostServiceImpl();
    }

    @Override
    public GetIsVrContentInvisibleHostService getIsVrContentInvisibleHostService() {
      return getIsVrContentInvisibleHostServiceImpl();
    }

    /**
     * The update accessors follow the same pattern as the getters. Each write service gets its own
     * repository instance, not the one a getter used.
     */
    @Override
    public UpdateIsAdultContentInvisibleHostService updateIsAdultContentInvisibleHostService() {
      return updateIsAdultContentInvisibleHostServiceImpl();
    }

    @Override
    public UpdateIsDownloadWithWiFiOnlyHostService updateIsDownloadWithWiFiOnlyHostService() {
      return updateIsDownloadWithWiFiOnlyHostServiceImpl();
    }

    @Override
    public UpdateIsStreamingWithWiFiOnlyHostService updateIsStreamingWithWiFiOnlyHostService() {
      return updateIsStreamingWithWiFiOnlyHostServiceImpl();
    }

    @Override
    public UpdateIsAlreadyShow4kPopupHostService updateIsAlreadyShow4kPopupHostService() {
      return updateIsAlreadyShow4kPopupHostServiceImpl();
    }

    /**
     * Every private builder asks the parent for a new repository, so no repository object is ever
     * shared between two services.
     */
    private GetIsAdultContentInvisibleHostServiceImpl getIsAdultContentInvisibleHostServiceImpl() {
      return new GetIsAdultContentInvisibleHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private GetIsDownloadWithWiFiOnlyHostServiceImpl getIsDownloadWithWiFiOnlyHostServiceImpl() {
      return new GetIsDownloadWithWiFiOnlyHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private GetIsStreamingWithWiFiOnlyHostServiceImpl getIsStreamingWithWiFiOnlyHostServiceImpl() {
      return new GetIsStreamingWithWiFiOnlyHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private GetIsAlreadyShow4kPopupHostServiceImpl getIsAlreadyShow4kPopupHostServiceImpl() {
      return new GetIsAlreadyShow4kPopupHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private GetIsVrContentInvisibleHostServiceImpl getIsVrContentInvisibleHostServiceImpl() {
      return new GetIsVrContentInvisibleHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private UpdateIsAdultContentInvisibleHostServiceImpl updateIsAdultContentInvisibleHostServiceImpl(
        ) {
      // Pairs with the adult-content getter above. Both wrap repositories built from the same
      // Application, but as separate objects.
      return new UpdateIsAdultContentInvisibleHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private UpdateIsDownloadWithWiFiOnlyHostServiceImpl updateIsDownloadWithWiFiOnlyHostServiceImpl() {
      return new UpdateIsDownloadWithWiFiOnlyHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    private UpdateIsStreamingWithWiFiOnlyHostServiceImpl updateIsStreamingWithWiFiOnlyHostServiceImpl(
        ) {
      return new UpdateIsStreamingWithWiFiOnlyHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }

    /**
     * Last of the update services. Like the others, it gets a repository created just for this
     * call.
     */
    private UpdateIsAlreadyShow4kPopupHostServiceImpl updateIsAlreadyShow4kPopupHostServiceImpl() {
      return new UpdateIsAlreadyShow4kPopupHostServiceImpl(settingsComponentImpl.settingPreferencesRepositoryImpl());
    }
  }
}
