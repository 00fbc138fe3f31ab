/*
 * Assembles the purchased-content dependency graph from an application object, two APIs, several
 * DAOs, an error handler, an optional cast context and five host-service components from other
 * features, and hands out wired objects from it. A caller obtains a builder, sets every input
 * except, optionally, the cast context, and calls build, which creates five fresh host-service
 * modules and passes everything to the component implementation. That implementation assigns its
 * providers once in its constructor and keeps four repositories as lazily created per-component
 * singletons; most other objects are rebuilt on each request. Two nested subcomponents inject the
 * purchased detail fragment and the fetch-all service, and they are reached through a class-keyed
 * injector map. A nested host-service component exposes the purchased cache, migration and content
 * services to other features.
 */
package com.galratix.app.digital.purchased;

import android.app.Application;

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService;
import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.api.client.VideoApi;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule_ProvideMediaRouterIsDeviceConnectedHostServiceFactory;
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory;
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao;
import com.galratix.app.digital.purchased.hostservice.ClearOldPurchasedCacheForMigrationHostService;
import com.galratix.app.digital.purchased.hostservice.FetchAllPurchasedForMigrationHostService;
import com.galratix.app.digital.purchased.hostservice.GetPurchasedCacheLatestFetchDateService;
import com.galratix.app.digital.purchased.hostservice.GetPurchasedCacheMigrationStatusHostService;
import com.galratix.app.digital.purchased.hostservice.GetPurchasedCachingStatusService;
import com.galratix.app.digital.purchased.hostservice.PurchasedContentHostService;
import com.galratix.app.digital.purchased.hostservice.PurchasedHostServiceComponent;
import com.galratix.app.digital.purchased.hostservice.UpdatePurchasedCacheMigrationStatusHostService;
import com.galratix.app.digital.purchased.hostservice.impl.ClearOldPurchasedCacheForMigrationHostServiceImpl;
import com.galratix.app.digital.purchased.hostservice.impl.FetchAllPurchasedForMigrationHostServiceImpl;
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCacheLatestFetchDateServiceImpl;
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCacheMigrationStatusHostServiceImpl;
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCachingStatusServiceImpl;
import com.galratix.app.digital.purchased.hostservice.impl.PurchasedContentHostServiceImpl;
import com.galratix.app.digital.purchased.hostservice.impl.UpdatePurchasedCacheMigrationStatusHostServiceImpl;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.FavoriteRepositoryImpl;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.FavoriteRepositoryImpl_Factory;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.GetServerTimeRepositoryImpl;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.GetServerTimeRepositoryImpl_Factory;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.PurchasedRepositoryImpl;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.PurchasedRepositoryImpl_Factory;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.StreamProxyUrlRepositoryImpl;
import com.galratix.app.digital.purchased.infra.impl.domain.repository.StreamProxyUrlRepositoryImpl_Factory;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragment;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragmentModule_PurchasedDetail;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragment_MembersInjector;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailViewModelFactory;
import com.galratix.app.digital.purchased.usecase.impl.PlayDownloadedFileUseCaseImpl;
import com.galratix.app.digital.purchased.usecase.impl.UpdateMarkingUseCaseImpl;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsAlreadyShow4kPopupHostServiceFactory;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideUpdateIsAlreadyShow4kPopupHostServiceFactory;
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService;
import com.galratix.app.download.UseDownloadHostServiceModule;
import com.galratix.app.download.UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory;
import com.galratix.app.download.UseDownloadHostServiceModule_ProvideGetDownloadFileHostServiceFactory;
import com.galratix.app.download.UseDownloadHostServiceModule_ProvideGetDownloadRecordHostServiceFactory;
import com.galratix.app.download.UseDownloadHostServiceModule_ProvideWriteDownloadRecordHostServiceFactory;
import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;
import com.galratix.app.download.hostservice.GetDownloadFileHostService;
import com.galratix.app.download.hostservice.GetDownloadRecordHostService;
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao_v2;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfoDao;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchInfoDao;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchViewItemDao;
import com.galratix.app.movieplayer.service.purchase.FetchAllPurchasedService;
import com.galratix.app.movieplayer.service.purchase.FetchAllPurchasedService_MembersInjector;
import com.galratix.app.movieplayer.service.purchase.ServiceModule_FetchAllPurchasedService;
import com.galratix.app.ui.PackageImagePrinter;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point for creating the component; it holds no state, so builder() is the way in.
 */
public final class DaggerPurchasedComponent {
  /**
   * Private so that no instance of this holder class is ever created.
   */
  private DaggerPurchasedComponent() {
  }

  /**
   * Returns a new, empty builder on each call, so separate builds never share collected inputs or
   * the repository singletons of the component they produce.
   */
  public static PurchasedComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's inputs in mutable fields until build is called. Each setter returns
   * this same builder so calls can be chained in any order, and calling a setter again replaces
   * the earlier value.
   */
  private static final class Builder implements PurchasedComponent.Builder {
    private Application application;

    private DigitalApi digitalApi;

    private VideoApi videoApi;

    /**
     * The one input that build does not require; it stays null unless castContext is called with a
     * value, and it is forwarded unchanged to the cast view-model provider.
     */
    private CastContext castContext;

    private ErrorHandler errorHandler;

    private PurchasedContentDao purchasedContentDao;

    private PurchasedContentDao_v2 purchasedContentDaoV2;

    private PurchasedContentViewsDao purchasedContentViewsDao;

    private PurchasedItemInfoDao purchasedItemInfoDao;

    private PurchasedSearchInfoDao purchasedSearchInfoDao;

    private PurchasedSearchViewItemDao purchasedSearchViewItemDao;

    /**
     * The five host-service components from other features are kept as given; the component asks
     * matching modules to pull individual services out of them on demand.
     */
    private DownloadHostServiceComponent downloadHostServiceComponent;

    private SettingsHostServiceComponent settingHostServiceComponent;

    private AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private AuthHostServiceComponent authHostServiceComponent;

    @Override
    public Builder application(Application application) {
      // Rejects null at once through Preconditions, so the failure points at this setter call
      // rather than at build; every setter below does the same except castContext.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder digitalApi(DigitalApi digitalApi) {
      this.digitalApi = Preconditions.checkNotNull(digitalApi);
      return this;
    }

    @Override
    public Builder videoApi(VideoApi videoApi) {
      this.videoApi = Preconditions.checkNotNull(videoApi);
      return this;
    }

    @Override
    public Builder castContext(CastContext castContext) {
      // Unlike the other setters this one stores null without a check, which matches build, since
      // build does not verify this field either.
      this.castContext = castContext;
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public Builder purchasedContentDao(PurchasedContentDao purchasedContentDao) {
      this.purchasedContentDao = Preconditions.checkNotNull(purchasedContentDao);
      return this;
    }

    @Override
    public Builder purchasedContentDaoV2(PurchasedContentDao_v2 purchasedContentDaoV2) {
      this.purchasedContentDaoV2 = Preconditions.checkNotNull(purchasedContentDaoV2);
      return this;
    }

    @Override
    public Builder purchasedContentViewsDao(PurchasedContentViewsDao purchasedContentViewsDao) {
      this.purchasedContentViewsDao = Preconditions.checkNotNull(purchasedContentViewsDao);
      return this;
    }

    @Override
    public Builder purchasedItemInfoDao(PurchasedItemInfoDao purchasedItemInfoDao) {
      this.purchasedItemInfoDao = Preconditions.checkNotNull(purchasedItemInfoDao);
      return this;
    }

    @Override
    public Builder purchasedSearchInfoDao(PurchasedSearchInfoDao purchasedSearchInfoDao) {
      this.purchasedSearchInfoDao = Preconditions.checkNotNull(purchasedSearchInfoDao);
      return this;
    }

    @Override
    public Builder purchasedSearchViewItemDao(
        PurchasedSearchViewItemDao purchasedSearchViewItemDao) {
      this.purchasedSearchViewItemDao = Preconditions.checkNotNull(purchasedSearchViewItemDao);
      return this;
    }

    @Override
    public Builder downloadHostServiceComponent(
        DownloadHostServiceComponent downloadHostServiceComponent) {
      this.downloadHostServiceComponent = Preconditions.checkNotNull(downloadHostServiceComponent);
      return this;
    }

    @Override
    public Builder settingHostServiceComponent(
        SettingsHostServiceComponent settingHostServiceComponent) {
      this.settingHostServiceComponent = Preconditions.checkNotNull(settingHostServiceComponent);
      return this;
    }

    @Override
    public Builder analyticsHostServiceComponent(
        AnalyticsHostServiceComponent analyticsHostServiceComponent) {
      this.analyticsHostServiceComponent = Preconditions.checkNotNull(analyticsHostServiceComponent);
      return this;
    }

    @Override
    public Builder chromeCastHostServiceComponent(
        ChromeCastHostServiceComponent chromeCastHostServiceComponent) {
      this.chromeCastHostServiceComponent = Preconditions.checkNotNull(chromeCastHostServiceComponent);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    /**
     * Verifies each required input in the listed order and throws, naming the missing type, at the
     * first one still unset; castContext is the only field not checked, so a component can exist
     * without it.
     */
    @Override
    public PurchasedComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(digitalApi, DigitalApi.class);
      Preconditions.checkBuilderRequirement(videoApi, VideoApi.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      Preconditions.checkBuilderRequirement(purchasedContentDao, PurchasedContentDao.class);
      Preconditions.checkBuilderRequirement(purchasedContentDaoV2, PurchasedContentDao_v2.class);
      Preconditions.checkBuilderRequirement(purchasedContentViewsDao, PurchasedContentViewsDao.class);
      Preconditions.checkBuilderRequirement(purchasedItemInfoDao, PurchasedItemInfoDao.class);
      Preconditions.checkBuilderRequirement(purchasedSearchInfoDao, PurchasedSearchInfoDao.class);
      Preconditions.checkBuilderRequirement(purchasedSearchViewItemDao, PurchasedSearchViewItemDao.class);
      Preconditions.checkBuilderRequirement(downloadHostServiceComponent, DownloadHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(settingHostServiceComponent, SettingsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(chromeCastHostServiceComponent, ChromeCastHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      // Creates new instances of the five Use…HostServiceModule classes for this component instead
      // of taking them from the caller, then passes them with every collected input to the
      // implementation. Each build therefore yields a separate component with its own repository
      // singletons.
      return new PurchasedComponentImpl(new UseChromeCastHostServiceModule(), new UseDownloadHostServiceModule(), new UseSettingsHostServiceModule(), new UseAnalyticsHostServiceModule(), new UseAuthHostServiceModule(), application, digitalApi, videoApi, castContext, errorHandler, purchasedContentDao, purchasedContentDaoV2, purchasedContentViewsDao, purchasedItemInfoDao, purchasedSearchInfoDao, purchasedSearchViewItemDao, downloadHostServiceComponent, settingHostServiceComponent, analyticsHostServiceComponent, chromeCastHostServiceComponent, authHostServiceComponent);
    }
  }

  /**
   * Factory the dispatching injector uses for FetchAllPurchasedService; it keeps only a
   * back-reference to the parent component so the subcomponents it creates can reach that
   * component's singletons and helper methods.
   */
  private static final class FetchAllPurchasedServiceSubcomponentFactory implements ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory {
    private final PurchasedComponentImpl purchasedComponentImpl;

    private FetchAllPurchasedServiceSubcomponentFactory(PurchasedComponentImpl purchasedComponentImpl) {
      this.purchasedComponentImpl = purchasedComponentImpl;
    }

    /**
     * Throws if the service instance is null; the returned subcomponent sets the fields later,
     * when its inject method receives the service.
     */
    @Override
    public ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent create(
        FetchAllPurchasedService instance) {
      Preconditions.checkNotNull(instance);
      return new PurchasedComponentImpl.FetchAllPurchasedServiceSubcomponentImpl(purchasedComponentImpl, instance);
    }
  }

  /**
   * Same pattern for PurchasedDetailFragment: holds the parent component and creates a detail
   * subcomponent for each fragment instance passed to create.
   */
  private static final class PurchasedDetailFragmentSubcomponentFactory implements PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent.Factory {
    private final PurchasedComponentImpl purchasedComponentImpl;

    private PurchasedDetailFragmentSubcomponentFactory(PurchasedComponentImpl purchasedComponentImpl) {
      this.purchasedComponentImpl = purchasedComponentImpl;
    }

    @Override
    public PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent create(
        PurchasedDetailFragment instance) {
      // Null fragments are rejected here, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new PurchasedComponentImpl.PurchasedDetailFragmentSubcomponentImpl(purchasedComponentImpl, instance);
    }
  }

  /**
   * The component itself. It keeps the inputs that its helper methods read as final fields, builds
   * its providers in initialize, and acts as parent to the nested subcomponents and host-service
   * component, which read its fields and call its private helpers directly.
   */
  private static final class PurchasedComponentImpl implements PurchasedComponent {
    /**
     * Each module is paired with the external component it reads from; helper methods always pass
     * both to the module's static provide method.
     */
    private final UseChromeCastHostServiceModule useChromeCastHostServiceModule;

    private final ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private final UseSettingsHostServiceModule useSettingsHostServiceModule;

    private final SettingsHostServiceComponent settingHostServiceComponent;

    private final ErrorHandler errorHandler;

    private final UseAuthHostServiceModule useAuthHostServiceModule;

    private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

    private final Application application;

    private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private final CastContext castContext;

    private final PurchasedContentDao purchasedContentDao;

    private final UseDownloadHostServiceModule useDownloadHostServiceModule;

    private final DownloadHostServiceComponent downloadHostServiceComponent;

    private final AuthHostServiceComponent authHostServiceComponent;

    /**
     * Self-reference captured by the anonymous providers in initialize so they can hand the
     * enclosing component to the subcomponent factories they create.
     */
    private final PurchasedComponentImpl purchasedComponentImpl = this;

    /**
     * Provider fields are assigned once, in initialize, and never reassigned afterward.
     */
    private Provider<Application> applicationProvider;

    private Provider<DigitalApi> digitalApiProvider;

    private Provider<VideoApi> videoApiProvider;

    private Provider<PurchasedContentDao> purchasedContentDaoProvider;

    private Provider<PurchasedItemInfoDao> purchasedItemInfoDaoProvider;

    private Provider<PurchasedSearchInfoDao> purchasedSearchInfoDaoProvider;

    private Provider<AuthHostServiceComponent> authHostServiceComponentProvider;

    private Provider<UserSecretsHostService> provideUserSecretsHostServiceProvider;

    /**
     * Wrapped in DoubleCheck, so the first get creates the repository and every later get on this
     * component returns that same instance; the purchased, stream-proxy-URL and server-time
     * repository providers below work the same way.
     */
    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<PurchasedRepositoryImpl> purchasedRepositoryImplProvider;

    /**
     * These two providers are the values registered in the injector map; each get returns a new
     * factory bound to this component.
     */
    private Provider<PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent.Factory> purchasedDetailFragmentSubcomponentFactoryProvider;

    private Provider<ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory> fetchAllPurchasedServiceSubcomponentFactoryProvider;

    private Provider<StreamProxyUrlRepositoryImpl> streamProxyUrlRepositoryImplProvider;

    private Provider<GetServerTimeRepositoryImpl> getServerTimeRepositoryImplProvider;

    /**
     * Copies into fields the inputs used outside initialize, then calls initialize. Initialize has
     * to run within the constructor because the helper methods and subcomponents read provider
     * fields that it sets, and would otherwise see null.
     */
    private PurchasedComponentImpl(UseChromeCastHostServiceModule useChromeCastHostServiceModuleParam, UseDownloadHostServiceModule useDownloadHostServiceModuleParam, UseSettingsHostServiceModule useSettingsHostServiceModuleParam, UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam, UseAuthHostServiceModule useAuthHostServiceModuleParam, Application applicationParam, DigitalApi digitalApiParam, VideoApi videoApiParam, CastContext castContextParam, ErrorHandler errorHandlerParam, PurchasedContentDao purchasedContentDaoParam, PurchasedContentDao_v2 purchasedContentDaoV2Param, PurchasedContentViewsDao purchasedContentViewsDaoParam, PurchasedItemInfoDao purchasedItemInfoDaoParam, PurchasedSearchInfoDao purchasedSearchInfoDaoParam, PurchasedSearchViewItemDao purchasedSearchViewItemDaoParam, DownloadHostServiceComponent downloadHostServiceComponentParam, SettingsHostServiceComponent settingHostServiceComponentParam, AnalyticsHostServiceComponent analyticsHostServiceComponentParam, ChromeCastHostServiceComponent chromeCastHostServiceComponentParam, AuthHostServiceComponent authHostServiceComponentParam) {
      this.application = applicationParam;
      this.useAuthHostServiceModule = useAuthHostServiceModuleParam;
      this.authHostServiceComponent = authHostServiceComponentParam;
      this.useDownloadHostServiceModule = useDownloadHostServiceModuleParam;
      this.downloadHostServiceComponent = downloadHostServiceComponentParam;
      this.useSettingsHostServiceModule = useSettingsHostServiceModuleParam;
      this.settingHostServiceComponent = settingHostServiceComponentParam;
      this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModuleParam;
      this.analyticsHostServiceComponent = analyticsHostServiceComponentParam;
      this.errorHandler = errorHandlerParam;
      this.castContext = castContextParam;
      this.useChromeCastHostServiceModule = useChromeCastHostServiceModuleParam;
      this.chromeCastHostServiceComponent = chromeCastHostServiceComponentParam;
      this.purchasedContentDao = purchasedContentDaoParam;
      // All constructor arguments are passed on again because initialize, not the constructor,
      // builds the provider graph from them.
      initialize(useChromeCastHostServiceModuleParam, useDownloadHostServiceModuleParam, useSettingsHostServiceModuleParam, useAnalyticsHostServiceModuleParam, useAuthHostServiceModuleParam, applicationParam, digitalApiParam, videoApiParam, castContextParam, errorHandlerParam, purchasedContentDaoParam, purchasedContentDaoV2Param, purchasedContentViewsDaoParam, purchasedItemInfoDaoParam, purchasedSearchInfoDaoParam, purchasedSearchViewItemDaoParam, downloadHostServiceComponentParam, settingHostServiceComponentParam, analyticsHostServiceComponentParam, chromeCastHostServiceComponentParam, authHostServiceComponentParam);
    }

    /**
     * Asks the auth module for the service on every call; nothing is cached in this component, so
     * whether callers get the same object depends entirely on the module and the auth component.
     */
    private UserSecretsHostService userSecretsHostService() {
      return UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.provideUserSecretsHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    /**
     * Creates a new use case on every call, combining the application object with a freshly
     * requested user-secrets service.
     */
    private UpdateMarkingUseCaseImpl updateMarkingUseCaseImpl() {
      return new UpdateMarkingUseCaseImpl(application, userSecretsHostService());
    }

    /**
     * This and the following download, settings, analytics and cast helpers share one pattern:
     * each call delegates to the matching module's static provide method with the corresponding
     * external component, and nothing is retained here.
     */
    private GetDownloadFileHostService getDownloadFileHostService() {
      return UseDownloadHostServiceModule_ProvideGetDownloadFileHostServiceFactory.provideGetDownloadFileHostService(useDownloadHostServiceModule, downloadHostServiceComponent);
    }

    private GetDownloadRecordHostService getDownloadRecordHostService() {
      return UseDownloadHostServiceModule_ProvideGetDownloadRecordHostServiceFactory.provideGetDownloadRecordHostService(useDownloadHostServiceModule, downloadHostServiceComponent);
    }

    private WriteDownloadRecordHostService writeDownloadRecordHostService() {
      return UseDownloadHostServiceModule_ProvideWriteDownloadRecordHostServiceFactory.provideWriteDownloadRecordHostService(useDownloadHostServiceModule, downloadHostServiceComponent);
    }

    private GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService() {
      return UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory.provideGetIsDownloadWithWiFiOnlyHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    private DMMAuthHostService dMMAuthHostService() {
      return UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory.provideDmmAuthHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    /**
     * A new use case per call, but its server-time repository comes from the DoubleCheck provider,
     * so every instance shares this component's one GetServerTimeRepositoryImpl, while the auth
     * and user-secrets services are requested anew.
     */
    private PlayDownloadedFileUseCaseImpl playDownloadedFileUseCaseImpl() {
      return new PlayDownloadedFileUseCaseImpl(getServerTimeRepositoryImplProvider.get(), dMMAuthHostService(), userSecretsHostService());
    }

    /**
     * Analytics services come from the analytics component on each call; the detail view-model
     * provider receives both of them.
     */
    private SendEventHostService sendEventHostService() {
      return UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory.provideSendEventHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    private SendScreenNameHostService sendScreenNameHostService() {
      return UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory.provideSendScreenNameHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    private DownloadRelatedHostService downloadRelatedHostService() {
      return UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory.provideDownloadRelatedHostService(useDownloadHostServiceModule, downloadHostServiceComponent);
    }

    /**
     * The 4K pop-up read and update services come from the settings component as two separate
     * requests, which the detail view-model provider receives side by side.
     */
    private GetIsAlreadyShow4kPopupHostService getIsAlreadyShow4kPopupHostService() {
      return UseSettingsHostServiceModule_ProvideGetIsAlreadyShow4kPopupHostServiceFactory.provideGetIsAlreadyShow4kPopupHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    private UpdateIsAlreadyShow4kPopupHostService updateIsAlreadyShow4kPopupHostService() {
      return UseSettingsHostServiceModule_ProvideUpdateIsAlreadyShow4kPopupHostServiceFactory.provideUpdateIsAlreadyShow4kPopupHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    /**
     * The two media-router services are requested on each call and only feed the cast view-model
     * provider.
     */
    private MediaRouterIsDeviceConnectedHostService mediaRouterIsDeviceConnectedHostService() {
      return UseChromeCastHostServiceModule_ProvideMediaRouterIsDeviceConnectedHostServiceFactory.provideMediaRouterIsDeviceConnectedHostService(useChromeCastHostServiceModule, chromeCastHostServiceComponent);
    }

    private MediaRouterAreDevicesNearByHostService mediaRouterAreDevicesNearByHostService() {
      return UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory.provideMediaRouterAreDevicesNearByHostService(useChromeCastHostServiceModule, chromeCastHostServiceComponent);
    }

    private GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService() {
      return UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory.provideGetIsStreamingWithWiFiOnlyHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    /**
     * Fills every provider field. Statement order matters because each create call reads provider
     * fields at that moment, so a provider has to be assigned before anything that takes it as a
     * dependency; swapping lines would hand a null field to a factory. The unchecked warning is
     * suppressed for the raw Provider cast used for the favorite repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UseChromeCastHostServiceModule useChromeCastHostServiceModuleParam,
        final UseDownloadHostServiceModule useDownloadHostServiceModuleParam,
        final UseSettingsHostServiceModule useSettingsHostServiceModuleParam,
        final UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
        final UseAuthHostServiceModule useAuthHostServiceModuleParam,
        final Application applicationParam, final DigitalApi digitalApiParam,
        final VideoApi videoApiParam, final CastContext castContextParam,
        final ErrorHandler errorHandlerParam,
        final PurchasedContentDao purchasedContentDaoParam,
        final PurchasedContentDao_v2 purchasedContentDaoV2Param,
        final PurchasedContentViewsDao purchasedContentViewsDaoParam,
        final PurchasedItemInfoDao purchasedItemInfoDaoParam,
        final PurchasedSearchInfoDao purchasedSearchInfoDaoParam,
        final PurchasedSearchViewItemDao purchasedSearchViewItemDaoParam,
        final DownloadHostServiceComponent downloadHostServiceComponentParam,
        final SettingsHostServiceComponent settingHostServiceComponentParam,
        final AnalyticsHostServiceComponent analyticsHostServiceComponentParam,
        final ChromeCastHostServiceComponent chromeCastHostServiceComponentParam,
        final AuthHostServiceComponent authHostServiceComponentParam) {
      // Anonymous providers rather than a stored factory: each get builds a new, lightweight
      // factory that holds only the component reference.
      this.purchasedDetailFragmentSubcomponentFactoryProvider = new Provider<PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent.Factory get(
            ) {
          return new PurchasedDetailFragmentSubcomponentFactory(purchasedComponentImpl);
        }
      };
      // Same construction for the fetch-all service factory provider.
      this.fetchAllPurchasedServiceSubcomponentFactoryProvider = new Provider<ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory get(
            ) {
          return new FetchAllPurchasedServiceSubcomponentFactory(purchasedComponentImpl);
        }
      };
      // InstanceFactory wraps an already-built object so it can be passed where a Provider is
      // expected; get returns that same object every time.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.digitalApiProvider = InstanceFactory.create(digitalApiParam);
      this.videoApiProvider = InstanceFactory.create(videoApiParam);
      this.purchasedContentDaoProvider = InstanceFactory.create(purchasedContentDaoParam);
      this.purchasedItemInfoDaoProvider = InstanceFactory.create(purchasedItemInfoDaoParam);
      this.purchasedSearchInfoDaoProvider = InstanceFactory.create(purchasedSearchInfoDaoParam);
      this.authHostServiceComponentProvider = InstanceFactory.create(authHostServiceComponentParam);
      // Not scoped, so every get asks the auth module again. It must be assigned before the three
      // repository providers below that take it, since they capture this field's value when
      // created.
      this.provideUserSecretsHostServiceProvider = UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.create(useAuthHostServiceModuleParam, authHostServiceComponentProvider);
      // Assigned before the purchased repository provider because that provider takes
      // favoriteRepositoryImplProvider as one of its inputs.
      this.favoriteRepositoryImplProvider = DoubleCheck.provider(FavoriteRepositoryImpl_Factory.create(digitalApiProvider, provideUserSecretsHostServiceProvider));
      // Combines eight providers into the central purchased repository. The raw cast lets the
      // favorite repository provider be passed to the factory regardless of that provider's
      // declared element type. The single instance created on first get is shared by the detail
      // fragment, the fetch-all service and every host-service component.
      this.purchasedRepositoryImplProvider = DoubleCheck.provider(PurchasedRepositoryImpl_Factory.create(applicationProvider, digitalApiProvider, videoApiProvider, purchasedContentDaoProvider, purchasedItemInfoDaoProvider, purchasedSearchInfoDaoProvider, (Provider) favoriteRepositoryImplProvider, provideUserSecretsHostServiceProvider));
      // Scoped like the other repositories; each detail fragment injection receives this same
      // instance.
      this.streamProxyUrlRepositoryImplProvider = DoubleCheck.provider(StreamProxyUrlRepositoryImpl_Factory.create(digitalApiProvider, provideUserSecretsHostServiceProvider));
      // Depends only on the digital API; shared by every PlayDownloadedFileUseCaseImpl this
      // component creates.
      this.getServerTimeRepositoryImplProvider = DoubleCheck.provider(GetServerTimeRepositoryImpl_Factory.create(digitalApiProvider));
    }

    /**
     * Builds the class-keyed lookup used by the dispatching injector. It has exactly two entries,
     * PurchasedDetailFragment and FetchAllPurchasedService, so those are the two classes this
     * injector can handle.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw casts bridge the specific subcomponent factory provider types to the map's generic
      // value type; the expected size of two matches the two put calls.
      return (Map) ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(2).put(PurchasedDetailFragment.class, (Provider) purchasedDetailFragmentSubcomponentFactoryProvider).put(FetchAllPurchasedService.class, (Provider) fetchAllPurchasedServiceSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector is created on every call; the second, empty map registers
     * no string-keyed lookups, so dispatch relies solely on the class map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Sets the injector field of the given object through its members injector and returns the
     * same object.
     */
    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Each call installs a newly built dispatching injector, so injecting the same object twice
     * replaces its previous injector with an equivalent new one.
     */
    @Override
    public void inject(ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
      injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
    }

    /**
     * Returns a new host-service component per call; all of them share this component's repository
     * singletons.
     */
    @Override
    public PurchasedHostServiceComponent hostServiceComponent() {
      return new PurchasedHostServiceComponentImpl(purchasedComponentImpl);
    }

    /**
     * Subcomponent that fills the fields of a FetchAllPurchasedService. The service passed to the
     * constructor is not kept; injection acts on whichever instance is later given to inject.
     */
    private static final class FetchAllPurchasedServiceSubcomponentImpl implements ServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent {
      private final FetchAllPurchasedServiceSubcomponentImpl fetchAllPurchasedServiceSubcomponentImpl = this;

      private final PurchasedComponentImpl purchasedComponentImpl;

      private FetchAllPurchasedServiceSubcomponentImpl(PurchasedComponentImpl purchasedComponentImpl,
          FetchAllPurchasedService instanceParam) {
        this.purchasedComponentImpl = purchasedComponentImpl;
      }

      private FetchAllPurchasedService injectFetchAllPurchasedService(
          FetchAllPurchasedService instance) {
        // The repository comes from the scoped provider, so the service receives the
        // component-wide instance.
        FetchAllPurchasedService_MembersInjector.injectPurchasedRepository(instance, purchasedComponentImpl.purchasedRepositoryImplProvider.get());
        // The auth host service, by contrast, is requested anew from the auth module for each
        // injection.
        FetchAllPurchasedService_MembersInjector.injectDmmAuthHostService(instance, purchasedComponentImpl.dMMAuthHostService());
        return instance;
      }

      @Override
      public void inject(FetchAllPurchasedService fetchAllPurchasedService) {
        injectFetchAllPurchasedService(fetchAllPurchasedService);
      }
    }

    /**
     * Exposes purchased cache, migration and content services to other features; each interface
     * method builds a new implementation object on every call rather than caching one.
     */
    private static final class PurchasedHostServiceComponentImpl implements PurchasedHostServiceComponent {
      private final PurchasedHostServiceComponentImpl purchasedHostServiceComponentImpl = this;

      private final PurchasedComponentImpl purchasedComponentImpl;

      /**
       * Holds the parent component, whose application object, old content DAO and purchased
       * repository provider the builders below read.
       */
      private PurchasedHostServiceComponentImpl(PurchasedComponentImpl purchasedComponentImpl) {
        this.purchasedComponentImpl = purchasedComponentImpl;
      }

      /**
       * The caching-status, latest-fetch-date and migration-status services need only the
       * application object, so each is a plain constructor call.
       */
      private GetPurchasedCachingStatusServiceImpl getPurchasedCachingStatusServiceImpl() {
        return new GetPurchasedCachingStatusServiceImpl(purchasedComponentImpl.application);
      }

      private GetPurchasedCacheLatestFetchDateServiceImpl getPurchasedCacheLatestFetchDateServiceImpl(
          ) {
        return new GetPurchasedCacheLatestFetchDateServiceImpl(purchasedComponentImpl.application);
      }

      private UpdatePurchasedCacheMigrationStatusHostServiceImpl updatePurchasedCacheMigrationStatusHostServiceImpl(
          ) {
        return new UpdatePurchasedCacheMigrationStatusHostServiceImpl(purchasedComponentImpl.application);
      }

      /**
       * Combines the application object, the shared purchased repository and a new
       * migration-status updater.
       */
      private FetchAllPurchasedForMigrationHostServiceImpl fetchAllPurchasedForMigrationHostServiceImpl(
          ) {
        // The updater passed here is a separate instance from the one a caller gets through
        // updatePurchasedCacheMigrationStatusHostService, while the repository is the shared
        // singleton.
        return new FetchAllPurchasedForMigrationHostServiceImpl(purchasedComponentImpl.application, purchasedComponentImpl.purchasedRepositoryImplProvider.get(), updatePurchasedCacheMigrationStatusHostServiceImpl());
      }

      private GetPurchasedCacheMigrationStatusHostServiceImpl getPurchasedCacheMigrationStatusHostServiceImpl(
          ) {
        return new GetPurchasedCacheMigrationStatusHostServiceImpl(purchasedComponentImpl.application);
      }

      /**
       * Uses the PurchasedContentDao passed to the builder together with another newly created
       * migration-status updater.
       */
      private ClearOldPurchasedCacheForMigrationHostServiceImpl clearOldPurchasedCacheForMigrationHostServiceImpl(
          ) {
        return new ClearOldPurchasedCacheForMigrationHostServiceImpl(purchasedComponentImpl.purchasedContentDao, updatePurchasedCacheMigrationStatusHostServiceImpl());
      }

      /**
       * Wraps the shared purchased repository, so content access through this service goes through
       * the same repository the detail screen and fetch-all service use.
       */
      private PurchasedContentHostServiceImpl purchasedContentHostServiceImpl() {
        return new PurchasedContentHostServiceImpl(purchasedComponentImpl.purchasedRepositoryImplProvider.get());
      }

      /**
       * The interface methods below only delegate to the private builders above, returning each
       * implementation typed as its interface.
       */
      @Override
      public GetPurchasedCachingStatusService getPurchasedCachingStatusService() {
        return getPurchasedCachingStatusServiceImpl();
      }

      @Override
      public GetPurchasedCacheLatestFetchDateService getPurchasedCacheLatestFetchDateService() {
        return getPurchasedCacheLatestFetchDateServiceImpl();
      }

      @Override
      public FetchAllPurchasedForMigrationHostService fetchAllPurchasedForMigrationHostService() {
        return fetchAllPurchasedForMigrationHostServiceImpl();
      }

      @Override
      public GetPurchasedCacheMigrationStatusHostService getPurchasedCacheMigrationStatusHostService(
          ) {
        return getPurchasedCacheMigrationStatusHostServiceImpl();
      }

      @Override
      public UpdatePurchasedCacheMigrationStatusHostService updatePurchasedCacheMigrationStatusHostService(
          ) {
        return updatePurchasedCacheMigrationStatusHostServiceImpl();
      }

      @Override
      public ClearOldPurchasedCacheForMigrationHostService clearOldPurchasedCacheForMigrationHostService(
          ) {
        return clearOldPurchasedCacheForMigrationHostServiceImpl();
      }

      @Override
      public PurchasedContentHostService getPurchasedContentHostService() {
        return purchasedContentHostServiceImpl();
      }
    }

    /**
     * Subcomponent that fills the PurchasedDetailFragment's fields; like the fetch-all
     * subcomponent it does not keep the fragment given at creation and acts on the one passed to
     * inject.
     */
    private static final class PurchasedDetailFragmentSubcomponentImpl implements PurchasedDetailFragmentModule_PurchasedDetail.PurchasedDetailFragmentSubcomponent {
      private final PurchasedDetailFragmentSubcomponentImpl purchasedDetailFragmentSubcomponentImpl = this;

      private final PurchasedComponentImpl purchasedComponentImpl;

      private PurchasedDetailFragmentSubcomponentImpl(
          PurchasedComponentImpl purchasedComponentImpl,
          PurchasedDetailFragment instanceParam) {
        this.purchasedComponentImpl = purchasedComponentImpl;
      }

      /**
       * Builds the detail view-model provider from fourteen dependencies, in the order its
       * constructor takes them.
       */
      private PurchasedDetailViewModelFactory.Provider provider() {
        // The purchased and stream-proxy-URL repositories come from scoped providers and are
        // shared; the use cases and host services are created or requested fresh for this
        // injection, and the error handler is the builder's instance.
        return new PurchasedDetailViewModelFactory.Provider(purchasedComponentImpl.purchasedRepositoryImplProvider.get(), purchasedComponentImpl.updateMarkingUseCaseImpl(), purchasedComponentImpl.streamProxyUrlRepositoryImplProvider.get(), purchasedComponentImpl.getDownloadFileHostService(), purchasedComponentImpl.getDownloadRecordHostService(), purchasedComponentImpl.writeDownloadRecordHostService(), purchasedComponentImpl.getIsDownloadWithWiFiOnlyHostService(), purchasedComponentImpl.playDownloadedFileUseCaseImpl(), purchasedComponentImpl.sendEventHostService(), purchasedComponentImpl.sendScreenNameHostService(), purchasedComponentImpl.errorHandler, purchasedComponentImpl.downloadRelatedHostService(), purchasedComponentImpl.getIsAlreadyShow4kPopupHostService(), purchasedComponentImpl.updateIsAlreadyShow4kPopupHostService());
      }

      /**
       * Cast view-model provider built from the application, the cast context and the two
       * media-router services; the cast context is null when the builder's castContext setter was
       * never called or was called with null.
       */
      private ChromeCastViewModelFactory.Provider provider2() {
        return new ChromeCastViewModelFactory.Provider(purchasedComponentImpl.application, purchasedComponentImpl.castContext, purchasedComponentImpl.mediaRouterIsDeviceConnectedHostService(), purchasedComponentImpl.mediaRouterAreDevicesNearByHostService());
      }

      /**
       * A new image printer per injection, built from the application object.
       */
      private PackageImagePrinter packageImagePrinter() {
        return new PackageImagePrinter(purchasedComponentImpl.application);
      }

      /**
       * Sets four fields in a fixed order; because each argument is built per call, injecting
       * another fragment yields separate provider objects, with only the repositories shared.
       */
      private PurchasedDetailFragment injectPurchasedDetailFragment(PurchasedDetailFragment instance) {
        PurchasedDetailFragment_MembersInjector.injectProvider(instance, provider());
        PurchasedDetailFragment_MembersInjector.injectCastProvider(instance, provider2());
        PurchasedDetailFragment_MembersInjector.injectPackageImagePrinter(instance, packageImagePrinter());
        // The streaming Wi-Fi setting service goes straight to the fragment rather than through
        // either view-model provider.
        PurchasedDetailFragment_MembersInjector.injectGetIsStreamingWithWiFiOnlyHostService(instance, purchasedComponentImpl.getIsStreamingWithWiFiOnlyHostService());
        return instance;
      }

      @Override
      public void inject(PurchasedDetailFragment purchasedDetailFragment) {
        injectPurchasedDetailFragment(purchasedDetailFragment);
      }
    }
  }
}
