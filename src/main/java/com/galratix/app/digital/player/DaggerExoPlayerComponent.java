/*
 * Builds the player feature's Dagger object graph from inputs that the caller supplies through a
 * builder, and hands out the player's activities, fragment and host services wired to it. The
 * builder checks every input except the cast context and passes all of them to the component. The
 * component's initialize step sets up providers; those wrapped in DoubleCheck give one shared
 * instance per component, such as the player repository and the two derived HTTP clients.
 * Per-screen subcomponents, reached through a class-keyed dispatching injector, then fill fields
 * on their target. Use cases and view-model providers are rebuilt on every injection but share
 * those cached repositories.
 */
package com.galratix.app.digital.player;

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
import com.galratix.app.digital.api.client.SeekThumbnailApi;
import com.galratix.app.digital.api.client.SimultaneousWatchApi;
import com.galratix.app.digital.api.client.UserAgentGenerator;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule_ProvideMediaRouterIsDeviceConnectedHostServiceFactory;
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao;
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper;
import com.galratix.app.digital.player.domain.repository.SimultaneousWatchRepository;
import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService;
import com.galratix.app.digital.player.hostservice.FetchSeekThumbnailHostService;
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent;
import com.galratix.app.digital.player.hostservice.SavePlaybackPositionHostService;
import com.galratix.app.digital.player.hostservice.impl.DeleteSeekThumbnailCacheHostServiceImpl;
import com.galratix.app.digital.player.hostservice.impl.FetchSeekThumbnailHostServiceImpl;
import com.galratix.app.digital.player.hostservice.impl.SavePlaybackPositionHostServiceImpl;
import com.galratix.app.digital.player.infra.InfraModule;
import com.galratix.app.digital.player.infra.InfraModule_ProvidesModule_SeekThumbnailHttpClientFactory;
import com.galratix.app.digital.player.infra.InfraModule_ProvidesModule_StreamingPlayerHttpClientFactory;
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCacheDao;
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapper;
import com.galratix.app.digital.player.infra.impl.domain.PartThumbnailRepositoryImpl;
import com.galratix.app.digital.player.infra.impl.domain.PartThumbnailRepositoryImpl_Factory;
import com.galratix.app.digital.player.infra.impl.domain.PlayerRepositoryImpl;
import com.galratix.app.digital.player.infra.impl.domain.PlayerRepositoryImpl_Factory;
import com.galratix.app.digital.player.infra.impl.domain.ProxyUrlRepositoryImpl;
import com.galratix.app.digital.player.infra.impl.domain.ProxyUrlRepositoryImpl_Factory;
import com.galratix.app.digital.player.infra.impl.domain.SeekThumbnailRepositoryImpl;
import com.galratix.app.digital.player.infra.impl.domain.SeekThumbnailRepositoryImpl_Factory;
import com.galratix.app.digital.player.infra.impl.domain.SimultaneousWatchImpl;
import com.galratix.app.digital.player.infra.impl.domain.SimultaneousWatchRepositoryImpl;
import com.galratix.app.digital.player.infra.impl.domain.SimultaneousWatchRepositoryImpl_Factory;
import com.galratix.app.digital.player.infra.preferences.OrientationPreferenceEntity;
import com.galratix.app.digital.player.ui.ChromeCastViewModelFactory;
import com.galratix.app.digital.player.ui.PlayerFragment;
import com.galratix.app.digital.player.ui.PlayerFragmentModule_PlayerFragment.PlayerFragmentSubcomponent;
import com.galratix.app.digital.player.ui.PlayerFragment_MembersInjector;
import com.galratix.app.digital.player.ui.PlayerSettingViewModelFactory;
import com.galratix.app.digital.player.ui.PlayerViewModelFactory;
import com.galratix.app.digital.player.ui.download.AcquireRightsL8Activity;
import com.galratix.app.digital.player.ui.download.AcquireRightsL8ActivityModule_AcquireRightsL8Activity.AcquireRightsL8ActivitySubcomponent;
import com.galratix.app.digital.player.ui.download.AcquireRightsL8Activity_MembersInjector;
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivity;
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivityModule_DownloadPlayerActivity.DownloadPlayerActivitySubcomponent;
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivity_MembersInjector;
import com.galratix.app.digital.player.ui.download.DownloadPlayerViewModelFactory;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivityModule_StreamingPlayerActivity.StreamingPlayerActivitySubcomponent;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity_MembersInjector;
import com.galratix.app.digital.player.usecase.FetchSeekThumbnailUseCaseImpl;
import com.galratix.app.digital.player.usecase.GetProxyUrlUseCaseImpl;
import com.galratix.app.digital.player.usecase.LoadPartThumbnailUseCaseImpl;
import com.galratix.app.digital.player.usecase.SavePartDurationUseCaseImpl;
import com.galratix.app.digital.player.usecase.SavePlaybackPositionUseCaseImpl;
import com.galratix.app.digital.player.usecase.impl.UpdateWindowOrientationUseCaseImpl;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.playerlog.PlayerLogManager;
import com.google.android.gms.cast.framework.CastContext;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Only entry point to this graph; callers never see the component or subcomponent classes, only
 * the ExoPlayerComponent interface returned by the builder.
 */
public final class DaggerExoPlayerComponent {
  private DaggerExoPlayerComponent() {}

  /**
   * Each call returns an independent builder, so two callers filling builders at once do not share
   * any inputs.
   */
  public static ExoPlayerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the seventeen inputs the component needs; nothing is built until build() runs, and
   * setters may be called in any order or repeated, the last value winning.
   */
  private static final class Builder implements ExoPlayerComponent.Builder {
    private SeekThumbnailApi seekThumbnailApi;

    private ErrorHandler errorHandler;

    private UserAgentGenerator userAgentGenerator;

    private Application application;

    private PlayerLogManager playerLogManager;

    private DigitalApi digitalApi;

    private SimultaneousWatchApi simultaneousWatchApi;

    private ResumePositionDaoWrapper resumeContentsDao;

    private SettingsHostServiceComponent settingHostServiceComponent;

    private CastContext castContext;

    private OkHttpClient okHttpClient;

    private ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private AccessTimeOfSeekThumbnailCacheDao accessTimeOfSeekThumbnailCacheDao;

    private PassCodeLibraryWrapper passCodeLibrary;

    private AuthHostServiceComponent authHostServiceComponent;

    private PurchasedContentViewsDao purchasedContentViewsDao;

    @Override
    public Builder seekThumbnailApi(SeekThumbnailApi seekThumbnailApi) {
      // Rejects null at set time with a NullPointerException, so the failure points at the caller
      // that passed it rather than at a later injection.
      this.seekThumbnailApi = Preconditions.checkNotNull(seekThumbnailApi);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public Builder userAgentGenerator(UserAgentGenerator userAgentGenerator) {
      this.userAgentGenerator = Preconditions.checkNotNull(userAgentGenerator);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder playerLogManager(PlayerLogManager playerLogManager) {
      this.playerLogManager = Preconditions.checkNotNull(playerLogManager);
      return this;
    }

    @Override
    public Builder digitalApi(DigitalApi digitalApi) {
      this.digitalApi = Preconditions.checkNotNull(digitalApi);
      return this;
    }

    @Override
    public Builder simultaneousWatchApi(SimultaneousWatchApi simultaneousWatchApi) {
      this.simultaneousWatchApi = Preconditions.checkNotNull(simultaneousWatchApi);
      return this;
    }

    @Override
    public Builder resumeContentsDao(ResumePositionDaoWrapper resumeContentsDao) {
      this.resumeContentsDao = Preconditions.checkNotNull(resumeContentsDao);
      return this;
    }

    @Override
    public Builder settingHostServiceComponent(
        SettingsHostServiceComponent settingHostServiceComponent) {
      this.settingHostServiceComponent = Preconditions.checkNotNull(settingHostServiceComponent);
      return this;
    }

    @Override
    public Builder castContext(CastContext castContext) {
      // Unlike every other setter this one stores null as given, and build() does not require it,
      // so the component can be created without a cast context and passes whatever is held here on
      // to the ChromeCast view-model provider.
      this.castContext = castContext;
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public Builder chromeCastHostServiceComponent(
        ChromeCastHostServiceComponent chromeCastHostServiceComponent) {
      this.chromeCastHostServiceComponent =
          Preconditions.checkNotNull(chromeCastHostServiceComponent);
      return this;
    }

    @Override
    public Builder analyticsHostServiceComponent(
        AnalyticsHostServiceComponent analyticsHostServiceComponent) {
      this.analyticsHostServiceComponent =
          Preconditions.checkNotNull(analyticsHostServiceComponent);
      return this;
    }

    @Override
    public Builder accessTimeOfSeekThumbnailCacheDao(
        AccessTimeOfSeekThumbnailCacheDao accessTimeOfSeekThumbnailCacheDao) {
      this.accessTimeOfSeekThumbnailCacheDao =
          Preconditions.checkNotNull(accessTimeOfSeekThumbnailCacheDao);
      return this;
    }

    @Override
    public Builder passCodeLibrary(PassCodeLibraryWrapper passCodeLibrary) {
      this.passCodeLibrary = Preconditions.checkNotNull(passCodeLibrary);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    @Override
    public Builder purchasedContentViewsDao(PurchasedContentViewsDao purchasedContentViewsDao) {
      this.purchasedContentViewsDao = Preconditions.checkNotNull(purchasedContentViewsDao);
      return this;
    }

    @Override
    public ExoPlayerComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called; castContext is the one input left off this list.
      Preconditions.checkBuilderRequirement(seekThumbnailApi, SeekThumbnailApi.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      Preconditions.checkBuilderRequirement(userAgentGenerator, UserAgentGenerator.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(playerLogManager, PlayerLogManager.class);
      Preconditions.checkBuilderRequirement(digitalApi, DigitalApi.class);
      Preconditions.checkBuilderRequirement(simultaneousWatchApi, SimultaneousWatchApi.class);
      Preconditions.checkBuilderRequirement(resumeContentsDao, ResumePositionDaoWrapper.class);
      Preconditions.checkBuilderRequirement(settingHostServiceComponent,
          SettingsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(chromeCastHostServiceComponent,
          ChromeCastHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(analyticsHostServiceComponent,
          AnalyticsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(accessTimeOfSeekThumbnailCacheDao,
          AccessTimeOfSeekThumbnailCacheDao.class);
      Preconditions.checkBuilderRequirement(passCodeLibrary, PassCodeLibraryWrapper.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent,
          AuthHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(purchasedContentViewsDao, PurchasedContentViewsDao.class);
      // Module instances are created fresh here, so calling build() twice yields two components
      // whose cached repositories and HTTP clients are not shared.
      return new ExoPlayerComponentImpl(new ExoPlayerModule(), new InfraModule.ProvidesModule(), new UseSettingsHostServiceModule(), new UseAnalyticsHostServiceModule(), new UseChromeCastHostServiceModule(), new UseAuthHostServiceModule(), seekThumbnailApi, errorHandler, userAgentGenerator, application, playerLogManager, digitalApi, simultaneousWatchApi, resumeContentsDao, settingHostServiceComponent, castContext, okHttpClient, chromeCastHostServiceComponent, analyticsHostServiceComponent, accessTimeOfSeekThumbnailCacheDao, passCodeLibrary, authHostServiceComponent, purchasedContentViewsDao);
    }
  }

  /**
   * Exposes player services to other features through the parent component; it keeps only the
   * parent reference, so every instance it returns reaches the same cached player repository.
   */
  private static final class PlayerHostServiceComponentImpl implements PlayerHostServiceComponent {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private final PlayerHostServiceComponentImpl playerHostServiceComponentImpl = this;

    private PlayerHostServiceComponentImpl(ExoPlayerComponentImpl exoPlayerComponentImpl) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;

    }

    private FetchSeekThumbnailHostServiceImpl fetchSeekThumbnailHostServiceImpl() {
      // Builds a new service around a new use case on each call; only the repository underneath is
      // shared.
      return new FetchSeekThumbnailHostServiceImpl(exoPlayerComponentImpl.fetchSeekThumbnailUseCaseImpl());
    }

    @Override
    public FetchSeekThumbnailHostService fetchSeekThumbnailHostService() {
      return fetchSeekThumbnailHostServiceImpl();
    }

    private DeleteSeekThumbnailCacheHostServiceImpl deleteSeekThumbnailCacheHostServiceImpl() {
      // Passes the repository straight in, with no use case between, unlike the other two services
      // here.
      return new DeleteSeekThumbnailCacheHostServiceImpl(exoPlayerComponentImpl.playerRepositoryImplProvider.get());
    }

    @Override
    public DeleteSeekThumbnailCacheHostService deleteseekthumbnailhostservice() {
      return deleteSeekThumbnailCacheHostServiceImpl();
    }

    private SavePlaybackPositionHostServiceImpl savePlaybackPositionHostServiceImpl() {
      // Same pattern as the fetch service: fresh service and use case per call over the one cached
      // repository.
      return new SavePlaybackPositionHostServiceImpl(exoPlayerComponentImpl.savePlaybackPositionUseCaseImpl());
    }

    @Override
    public SavePlaybackPositionHostService savePlaybackPositionHostService() {
      return savePlaybackPositionHostServiceImpl();
    }
  }

  /**
   * Handed out by the dispatching injector when a StreamingPlayerActivity asks to be injected; the
   * activity is checked for null but not stored by the subcomponent, which only needs the parent.
   */
  private static final class StreamingPlayerActivitySubcomponentFactory implements StreamingPlayerActivitySubcomponent.Factory {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private StreamingPlayerActivitySubcomponentFactory(ExoPlayerComponentImpl exoPlayerComponentImpl) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;
    }

    @Override
    public StreamingPlayerActivitySubcomponent create(StreamingPlayerActivity streamingPlayerActivity) {
      Preconditions.checkNotNull(streamingPlayerActivity);
      return new StreamingPlayerActivitySubcomponentImpl(exoPlayerComponentImpl, streamingPlayerActivity);
    }
  }

  /**
   * Same role as the streaming factory, for DownloadPlayerActivity; each create() call builds a
   * new subcomponent.
   */
  private static final class DownloadPlayerActivitySubcomponentFactory implements DownloadPlayerActivitySubcomponent.Factory {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private DownloadPlayerActivitySubcomponentFactory(ExoPlayerComponentImpl exoPlayerComponentImpl) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;
    }

    @Override
    public DownloadPlayerActivitySubcomponent create(DownloadPlayerActivity downloadPlayerActivity) {
      Preconditions.checkNotNull(downloadPlayerActivity);
      return new DownloadPlayerActivitySubcomponentImpl(exoPlayerComponentImpl, downloadPlayerActivity);
    }
  }

  /**
   * Same role for AcquireRightsL8Activity, whose subcomponent fills a single field.
   */
  private static final class AcquireRightsL8ActivitySubcomponentFactory implements AcquireRightsL8ActivitySubcomponent.Factory {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private AcquireRightsL8ActivitySubcomponentFactory(ExoPlayerComponentImpl exoPlayerComponentImpl) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;
    }

    @Override
    public AcquireRightsL8ActivitySubcomponent create(AcquireRightsL8Activity acquireRightsL8Activity) {
      Preconditions.checkNotNull(acquireRightsL8Activity);
      return new AcquireRightsL8ActivitySubcomponentImpl(exoPlayerComponentImpl, acquireRightsL8Activity);
    }
  }

  /**
   * Same role for PlayerFragment; each fragment instance gets its own subcomponent.
   */
  private static final class PlayerFragmentSubcomponentFactory implements PlayerFragmentSubcomponent.Factory {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private PlayerFragmentSubcomponentFactory(ExoPlayerComponentImpl exoPlayerComponentImpl) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;
    }

    @Override
    public PlayerFragmentSubcomponent create(PlayerFragment playerFragment) {
      Preconditions.checkNotNull(playerFragment);
      return new PlayerFragmentSubcomponentImpl(exoPlayerComponentImpl, playerFragment);
    }
  }

  /**
   * Holds the component's inputs and providers; subcomponents and the host-service component read
   * its fields and call its private builder methods directly, so its state is shared by everything
   * created from it.
   */
  private static final class ExoPlayerComponentImpl implements ExoPlayerComponent {
    /**
     * Plain references kept for the per-call builder methods below; the Provider fields further
     * down wrap the inputs that the repository factories need as providers.
     */
    private final UserAgentGenerator userAgentGenerator;

    private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

    private final SettingsHostServiceComponent settingHostServiceComponent;

    private final UseChromeCastHostServiceModule useChromeCastHostServiceModule;

    private final Application application;

    private final CastContext castContext;

    private final PlayerLogManager playerLogManager;

    private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private final PassCodeLibraryWrapper passCodeLibrary;

    private final ErrorHandler errorHandler;

    private final ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private final UseAuthHostServiceModule useAuthHostServiceModule;

    private final AuthHostServiceComponent authHostServiceComponent;

    private final UseSettingsHostServiceModule useSettingsHostServiceModule;

    /**
     * Set by a field initializer, which runs before the constructor body, so the anonymous
     * providers in initialize() capture a non-null reference.
     */
    private final ExoPlayerComponentImpl exoPlayerComponentImpl = this;

    /**
     * Filled in by initialize(); each get() creates a new subcomponent factory rather than caching
     * one.
     */
    private Provider<PlayerFragmentSubcomponent.Factory> playerFragmentSubcomponentFactoryProvider;

    private Provider<StreamingPlayerActivitySubcomponent.Factory> streamingPlayerActivitySubcomponentFactoryProvider;

    private Provider<DownloadPlayerActivitySubcomponent.Factory> downloadPlayerActivitySubcomponentFactoryProvider;

    private Provider<AcquireRightsL8ActivitySubcomponent.Factory> acquireRightsL8ActivitySubcomponentFactoryProvider;

    private Provider<Application> applicationProvider;

    private Provider<DigitalApi> digitalApiProvider;

    private Provider<UserSecretsHostService> provideUserSecretsHostServiceProvider;

    private Provider<UserAgentGenerator> userAgentGeneratorProvider;

    private Provider<ResumePositionDaoWrapper> resumeContentsDaoProvider;

    /**
     * Supplies the orientation preference built by ExoPlayerModule from the Application; it is not
     * wrapped in DoubleCheck.
     */
    private Provider<OrientationPreferenceEntity> provideProvider;

    private Provider<SeekThumbnailApi> seekThumbnailApiProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Derived from the caller's OkHttpClient and cached, so the seek-thumbnail and part-thumbnail
     * repositories receive the same client instance.
     */
    private Provider<OkHttpClient> seekThumbnailHttpClientProvider;

    private Provider<AccessTimeOfSeekThumbnailCacheDao> accessTimeOfSeekThumbnailCacheDaoProvider;

    private Provider<SeekThumbnailRepositoryImpl> seekThumbnailRepositoryImplProvider;

    private Provider<SimultaneousWatchApi> simultaneousWatchApiProvider;

    /**
     * Not cached on its own; only the DoubleCheck wrapper in the next field is handed to other
     * factories.
     */
    private Provider<SimultaneousWatchRepositoryImpl> simultaneousWatchRepositoryImplProvider;

    private Provider<SimultaneousWatchRepository> simultaneousWatchRepositoryProvider;

    private Provider<PurchasedContentViewsDao> purchasedContentViewsDaoProvider;

    /**
     * The central shared repository: most use cases and all three view-model providers take it, so
     * replacing its DoubleCheck would give each of them a separate instance.
     */
    private Provider<PlayerRepositoryImpl> playerRepositoryImplProvider;

    private Provider<PartThumbnailRepositoryImpl> partThumbnailRepositoryImplProvider;

    private Provider<AuthHostServiceComponent> authHostServiceComponentProvider;

    private Provider<ProxyUrlRepositoryImpl> proxyUrlRepositoryImplProvider;

    /**
     * Cached separately from the thumbnail client even though both derive from the same base
     * OkHttpClient.
     */
    private Provider<OkHttpClient> streamingPlayerHttpClientProvider;

    /**
     * Stores the values that per-call methods read, then runs initialize(); every Provider field
     * stays null until initialize() returns, so no provider-backed method may run before it.
     */
    private ExoPlayerComponentImpl(ExoPlayerModule exoPlayerModule, InfraModule.ProvidesModule providesModule, UseSettingsHostServiceModule useSettingsHostServiceModule, UseAnalyticsHostServiceModule useAnalyticsHostServiceModule, UseChromeCastHostServiceModule useChromeCastHostServiceModule, UseAuthHostServiceModule useAuthHostServiceModule, SeekThumbnailApi seekThumbnailApi, ErrorHandler errorHandler, UserAgentGenerator userAgentGenerator, Application application, PlayerLogManager playerLogManager, DigitalApi digitalApi, SimultaneousWatchApi simultaneousWatchApi, ResumePositionDaoWrapper resumeContentsDao, SettingsHostServiceComponent settingHostServiceComponent, CastContext castContext, OkHttpClient okHttpClient, ChromeCastHostServiceComponent chromeCastHostServiceComponent, AnalyticsHostServiceComponent analyticsHostServiceComponent, AccessTimeOfSeekThumbnailCacheDao accessTimeOfSeekThumbnailCacheDao, PassCodeLibraryWrapper passCodeLibrary, AuthHostServiceComponent authHostServiceComponent, PurchasedContentViewsDao purchasedContentViewsDao) {
      this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModule;
      this.analyticsHostServiceComponent = analyticsHostServiceComponent;
      this.passCodeLibrary = passCodeLibrary;
      this.userAgentGenerator = userAgentGenerator;
      this.application = application;
      this.errorHandler = errorHandler;
      this.useAuthHostServiceModule = useAuthHostServiceModule;
      this.authHostServiceComponent = authHostServiceComponent;
      this.playerLogManager = playerLogManager;
      this.useChromeCastHostServiceModule = useChromeCastHostServiceModule;
      this.chromeCastHostServiceComponent = chromeCastHostServiceComponent;
      this.useSettingsHostServiceModule = useSettingsHostServiceModule;
      this.settingHostServiceComponent = settingHostServiceComponent;
      this.castContext = castContext;
      initialize(exoPlayerModule, providesModule, useSettingsHostServiceModule, useAnalyticsHostServiceModule, useChromeCastHostServiceModule, useAuthHostServiceModule, seekThumbnailApi, errorHandler, userAgentGenerator, application, playerLogManager, digitalApi, simultaneousWatchApi, resumeContentsDao, settingHostServiceComponent, castContext, okHttpClient, chromeCastHostServiceComponent, analyticsHostServiceComponent, accessTimeOfSeekThumbnailCacheDao, passCodeLibrary, authHostServiceComponent, purchasedContentViewsDao);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each injectable class to its subcomponent-factory provider; the expected size of 4
      // matches the four put calls, and a class not listed here has no injector in this component.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(StreamingPlayerActivity.class, (Provider) streamingPlayerActivitySubcomponentFactoryProvider)
          .put(DownloadPlayerActivity.class, (Provider) downloadPlayerActivitySubcomponentFactoryProvider)
          .put(AcquireRightsL8Activity.class, (Provider) acquireRightsL8ActivitySubcomponentFactoryProvider)
          .put(PlayerFragment.class, (Provider) playerFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is empty, so only the four class keys above resolve.
      // Injecting a PlayerFragment, for example, looks up PlayerFragment.class, calls get() for a
      // new PlayerFragmentSubcomponentFactory, creates a PlayerFragmentSubcomponentImpl for that
      // fragment and calls its inject().
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private SendScreenNameHostService sendScreenNameHostService() {
      // Goes through the analytics module on every call, using the analytics component supplied to
      // the builder.
      return UseAnalyticsHostServiceModule_ProvideSendScreenNameHostServiceFactory.provideSendScreenNameHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    private UserSecretsHostService userSecretsHostService() {
      // Used for direct construction; initialize() registers a provider over the same module
      // method for the repository factories that take providers.
      return UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.provideUserSecretsHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    private SavePlaybackPositionUseCaseImpl savePlaybackPositionUseCaseImpl() {
      // New use case per call; only the repository it wraps is shared.
      return new SavePlaybackPositionUseCaseImpl(playerRepositoryImplProvider.get());
    }

    private MediaRouterIsDeviceConnectedHostService mediaRouterIsDeviceConnectedHostService() {
      return UseChromeCastHostServiceModule_ProvideMediaRouterIsDeviceConnectedHostServiceFactory.provideMediaRouterIsDeviceConnectedHostService(useChromeCastHostServiceModule, chromeCastHostServiceComponent);
    }

    private GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService() {
      // Read on each call through the settings module, never cached in this component.
      return UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory.provideGetIsStreamingWithWiFiOnlyHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    private FetchSeekThumbnailUseCaseImpl fetchSeekThumbnailUseCaseImpl() {
      return new FetchSeekThumbnailUseCaseImpl(playerRepositoryImplProvider.get());
    }

    private SendEventHostService sendEventHostService() {
      return UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory.provideSendEventHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    private SimultaneousWatchImpl simultaneousWatchImpl() {
      // Combines the user-secrets host service with the shared repository; both view-model
      // providers that need it get a new instance per injection.
      return new SimultaneousWatchImpl(userSecretsHostService(), playerRepositoryImplProvider.get());
    }

    private SavePartDurationUseCaseImpl savePartDurationUseCaseImpl() {
      return new SavePartDurationUseCaseImpl(playerRepositoryImplProvider.get());
    }

    private LoadPartThumbnailUseCaseImpl loadPartThumbnailUseCaseImpl() {
      // The only use case built here that takes two repositories: the shared player repository and
      // the cached part-thumbnail repository.
      return new LoadPartThumbnailUseCaseImpl(playerRepositoryImplProvider.get(), partThumbnailRepositoryImplProvider.get());
    }

    private GetProxyUrlUseCaseImpl getProxyUrlUseCaseImpl() {
      // Wraps the cached proxy-URL repository rather than the player repository.
      return new GetProxyUrlUseCaseImpl(proxyUrlRepositoryImplProvider.get());
    }

    private UpdateWindowOrientationUseCaseImpl updateWindowOrientationUseCaseImpl() {
      // Only the settings view-model providers use this one.
      return new UpdateWindowOrientationUseCaseImpl(playerRepositoryImplProvider.get());
    }

    private MediaRouterAreDevicesNearByHostService mediaRouterAreDevicesNearByHostService() {
      return UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory.provideMediaRouterAreDevicesNearByHostService(useChromeCastHostServiceModule, chromeCastHostServiceComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExoPlayerModule exoPlayerModule, final InfraModule.ProvidesModule providesModule, final UseSettingsHostServiceModule useSettingsHostServiceModule, final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule, final UseChromeCastHostServiceModule useChromeCastHostServiceModule, final UseAuthHostServiceModule useAuthHostServiceModule, final SeekThumbnailApi seekThumbnailApi, final ErrorHandler errorHandler, final UserAgentGenerator userAgentGenerator, final Application application, final PlayerLogManager playerLogManager, final DigitalApi digitalApi, final SimultaneousWatchApi simultaneousWatchApi, final ResumePositionDaoWrapper resumeContentsDao, final SettingsHostServiceComponent settingHostServiceComponent, final CastContext castContext, final OkHttpClient okHttpClient, final ChromeCastHostServiceComponent chromeCastHostServiceComponent, final AnalyticsHostServiceComponent analyticsHostServiceComponent, final AccessTimeOfSeekThumbnailCacheDao accessTimeOfSeekThumbnailCacheDao, final PassCodeLibraryWrapper passCodeLibrary, final AuthHostServiceComponent authHostServiceComponent, final PurchasedContentViewsDao purchasedContentViewsDao) {
      // The four anonymous providers defer creating subcomponent factories until the dispatching
      // injector needs one; they capture exoPlayerComponentImpl, not the method arguments.
      this.playerFragmentSubcomponentFactoryProvider = new Provider<PlayerFragmentSubcomponent.Factory>() {
        @Override
        public PlayerFragmentSubcomponent.Factory get() {
          return new PlayerFragmentSubcomponentFactory(exoPlayerComponentImpl);
        }
      };
      this.streamingPlayerActivitySubcomponentFactoryProvider = new Provider<StreamingPlayerActivitySubcomponent.Factory>() {
        @Override
        public StreamingPlayerActivitySubcomponent.Factory get() {
          return new StreamingPlayerActivitySubcomponentFactory(exoPlayerComponentImpl);
        }
      };
      this.downloadPlayerActivitySubcomponentFactoryProvider = new Provider<DownloadPlayerActivitySubcomponent.Factory>() {
        @Override
        public DownloadPlayerActivitySubcomponent.Factory get() {
          return new DownloadPlayerActivitySubcomponentFactory(exoPlayerComponentImpl);
        }
      };
      this.acquireRightsL8ActivitySubcomponentFactoryProvider = new Provider<AcquireRightsL8ActivitySubcomponent.Factory>() {
        @Override
        public AcquireRightsL8ActivitySubcomponent.Factory get() {
          return new AcquireRightsL8ActivitySubcomponentFactory(exoPlayerComponentImpl);
        }
      };
      // InstanceFactory always returns the one instance it was built with; these inputs were
      // null-checked by the builder before reaching this point.
      this.applicationProvider = InstanceFactory.create(application);
      this.digitalApiProvider = InstanceFactory.create(digitalApi);
      this.authHostServiceComponentProvider = InstanceFactory.create(authHostServiceComponent);
      // Requires authHostServiceComponentProvider from the previous line, which is why that one is
      // assigned out of alphabetical or parameter order.
      this.provideUserSecretsHostServiceProvider = UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.create(useAuthHostServiceModule, authHostServiceComponentProvider);
      this.userAgentGeneratorProvider = InstanceFactory.create(userAgentGenerator);
      this.resumeContentsDaoProvider = InstanceFactory.create(resumeContentsDao);
      this.provideProvider = ExoPlayerModule_ProvideFactory.create(exoPlayerModule, applicationProvider);
      this.seekThumbnailApiProvider = InstanceFactory.create(seekThumbnailApi);
      this.okHttpClientProvider = InstanceFactory.create(okHttpClient);
      // DoubleCheck caches the first result, so the derived client is created once per component,
      // on first use.
      this.seekThumbnailHttpClientProvider = DoubleCheck.provider(InfraModule_ProvidesModule_SeekThumbnailHttpClientFactory.create(providesModule, okHttpClientProvider));
      this.accessTimeOfSeekThumbnailCacheDaoProvider = InstanceFactory.create(accessTimeOfSeekThumbnailCacheDao);
      // Needs the Application, API, derived client and cache DAO providers set above; in this
      // component it is consumed only as an input to the player repository factory.
      this.seekThumbnailRepositoryImplProvider = DoubleCheck.provider(SeekThumbnailRepositoryImpl_Factory.create(applicationProvider, seekThumbnailApiProvider, seekThumbnailHttpClientProvider, accessTimeOfSeekThumbnailCacheDaoProvider));
      this.simultaneousWatchApiProvider = InstanceFactory.create(simultaneousWatchApi);
      this.simultaneousWatchRepositoryImplProvider = SimultaneousWatchRepositoryImpl_Factory.create(simultaneousWatchApiProvider);
      // The raw cast lets the provider of the concrete implementation stand in for a provider of
      // the SimultaneousWatchRepository interface.
      this.simultaneousWatchRepositoryProvider = DoubleCheck.provider((Provider) simultaneousWatchRepositoryImplProvider);
      this.purchasedContentViewsDaoProvider = InstanceFactory.create(purchasedContentViewsDao);
      // Nine providers feed the player repository, including the seek-thumbnail and
      // simultaneous-watch repositories, so this line must stay after all of them. During one
      // streaming-activity injection get() is reached eight times through the view-model and
      // settings providers and returns the same instance each time.
      this.playerRepositoryImplProvider = DoubleCheck.provider(PlayerRepositoryImpl_Factory.create(applicationProvider, digitalApiProvider, provideUserSecretsHostServiceProvider, userAgentGeneratorProvider, resumeContentsDaoProvider, provideProvider, (Provider) seekThumbnailRepositoryImplProvider, simultaneousWatchRepositoryProvider, purchasedContentViewsDaoProvider));
      // Takes the same four inputs as the seek-thumbnail repository but has its own DoubleCheck,
      // giving a separate cached instance.
      this.partThumbnailRepositoryImplProvider = DoubleCheck.provider(PartThumbnailRepositoryImpl_Factory.create(applicationProvider, seekThumbnailApiProvider, seekThumbnailHttpClientProvider, accessTimeOfSeekThumbnailCacheDaoProvider));
      // Depends on the API, user-agent generator and user-secrets provider, not on the player
      // repository.
      this.proxyUrlRepositoryImplProvider = DoubleCheck.provider(ProxyUrlRepositoryImpl_Factory.create(digitalApiProvider, userAgentGeneratorProvider, provideUserSecretsHostServiceProvider));
      // Only StreamingPlayerActivity receives this client.
      this.streamingPlayerHttpClientProvider = DoubleCheck.provider(InfraModule_ProvidesModule_StreamingPlayerHttpClientFactory.create(providesModule, okHttpClientProvider));
    }

    @Override
    public void inject(ModuleHasDispatchingAndroidInjector moduleHasDispatchingAndroidInjector) {
      // Fills the injector field of the given object with a dispatching injector that knows the
      // four classes mapped above.
      injectModuleHasDispatchingAndroidInjector(moduleHasDispatchingAndroidInjector);
    }

    @Override
    public PlayerHostServiceComponent hostServiceComponent() {
      // Returns a new wrapper on each call; different wrappers still share this component's cached
      // repositories.
      return new PlayerHostServiceComponentImpl(exoPlayerComponentImpl);
    }

    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      // Builds a new dispatching injector for each call, though the subcomponent-factory providers
      // it maps are the component's own fields.
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * The fragment argument is accepted but not kept; everything injected comes from the parent
   * component.
   */
  private static final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private final PlayerFragmentSubcomponentImpl playerFragmentSubcomponentImpl = this;

    private PlayerFragmentSubcomponentImpl(ExoPlayerComponentImpl exoPlayerComponentImpl, PlayerFragment playerFragmentArg) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;

    }

    private PlayerViewModelFactory.Provider playerViewModelFactoryProvider() {
      // Fourteen dependencies: six are built new on this call (five use cases and the
      // simultaneous-watch helper), host services come from their modules, and the repository is
      // the shared cached one.
      return new PlayerViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.errorHandler, exoPlayerComponentImpl.userSecretsHostService(), exoPlayerComponentImpl.playerLogManager, exoPlayerComponentImpl.savePlaybackPositionUseCaseImpl(), exoPlayerComponentImpl.mediaRouterIsDeviceConnectedHostService(), exoPlayerComponentImpl.getIsStreamingWithWiFiOnlyHostService(), exoPlayerComponentImpl.fetchSeekThumbnailUseCaseImpl(), exoPlayerComponentImpl.sendEventHostService(), exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.simultaneousWatchImpl(), exoPlayerComponentImpl.savePartDurationUseCaseImpl(), exoPlayerComponentImpl.loadPartThumbnailUseCaseImpl(), exoPlayerComponentImpl.getProxyUrlUseCaseImpl());
    }

    private PlayerSettingViewModelFactory.Provider playerSettingViewModelFactoryProvider() {
      // Built for each injection with the shared repository and a fresh orientation use case.
      return new PlayerSettingViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.playerLogManager, exoPlayerComponentImpl.updateWindowOrientationUseCaseImpl(), exoPlayerComponentImpl.sendEventHostService());
    }

    private ChromeCastViewModelFactory.Provider chromeCastViewModelFactoryProvider() {
      // The fragment is the only target that gets a ChromeCast view-model provider, and this is
      // the only use of the cast context, which may be null.
      return new ChromeCastViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.castContext, exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.mediaRouterIsDeviceConnectedHostService(), exoPlayerComponentImpl.mediaRouterAreDevicesNearByHostService(), exoPlayerComponentImpl.mediaRouterIsDeviceConnectedHostService(), exoPlayerComponentImpl.sendEventHostService());
    }

    @Override
    public void inject(PlayerFragment playerFragment) {
      injectPlayerFragment(playerFragment);
    }

    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      // Sets four fields in turn, each from a freshly built provider except the user-agent
      // generator, which is the builder's instance.
      PlayerFragment_MembersInjector.injectUserAgentGenerator(instance, exoPlayerComponentImpl.userAgentGenerator);
      PlayerFragment_MembersInjector.injectProvider(instance, playerViewModelFactoryProvider());
      PlayerFragment_MembersInjector.injectSettingViewModelFactoryProvider(instance, playerSettingViewModelFactoryProvider());
      PlayerFragment_MembersInjector.injectCastProvider(instance, chromeCastViewModelFactoryProvider());
      return instance;
    }
  }

  /**
   * Same structure as the fragment subcomponent, without the ChromeCast provider and with the
   * streaming HTTP client added.
   */
  private static final class StreamingPlayerActivitySubcomponentImpl implements StreamingPlayerActivitySubcomponent {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private final StreamingPlayerActivitySubcomponentImpl streamingPlayerActivitySubcomponentImpl = this;

    private StreamingPlayerActivitySubcomponentImpl(ExoPlayerComponentImpl exoPlayerComponentImpl, StreamingPlayerActivity streamingPlayerActivityArg) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;

    }

    private PlayerViewModelFactory.Provider playerViewModelFactoryProvider() {
      // Identical wiring to the fragment's view-model provider, so a change in one place must be
      // repeated in the other two copies.
      return new PlayerViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.errorHandler, exoPlayerComponentImpl.userSecretsHostService(), exoPlayerComponentImpl.playerLogManager, exoPlayerComponentImpl.savePlaybackPositionUseCaseImpl(), exoPlayerComponentImpl.mediaRouterIsDeviceConnectedHostService(), exoPlayerComponentImpl.getIsStreamingWithWiFiOnlyHostService(), exoPlayerComponentImpl.fetchSeekThumbnailUseCaseImpl(), exoPlayerComponentImpl.sendEventHostService(), exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.simultaneousWatchImpl(), exoPlayerComponentImpl.savePartDurationUseCaseImpl(), exoPlayerComponentImpl.loadPartThumbnailUseCaseImpl(), exoPlayerComponentImpl.getProxyUrlUseCaseImpl());
    }

    private PlayerSettingViewModelFactory.Provider playerSettingViewModelFactoryProvider() {
      // Same settings provider wiring as the fragment and download subcomponents.
      return new PlayerSettingViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.playerLogManager, exoPlayerComponentImpl.updateWindowOrientationUseCaseImpl(), exoPlayerComponentImpl.sendEventHostService());
    }

    @Override
    public void inject(StreamingPlayerActivity streamingPlayerActivity) {
      injectStreamingPlayerActivity(streamingPlayerActivity);
    }

    private StreamingPlayerActivity injectStreamingPlayerActivity(StreamingPlayerActivity instance) {
      // Six fields are set; the HTTP client is the cached streaming client, so every streaming
      // activity from this component shares it.
      StreamingPlayerActivity_MembersInjector.injectSendScreenNameHostService(instance, exoPlayerComponentImpl.sendScreenNameHostService());
      StreamingPlayerActivity_MembersInjector.injectPassCodeLibrary(instance, exoPlayerComponentImpl.passCodeLibrary);
      StreamingPlayerActivity_MembersInjector.injectUserAgentGenerator(instance, exoPlayerComponentImpl.userAgentGenerator);
      StreamingPlayerActivity_MembersInjector.injectProvider(instance, playerViewModelFactoryProvider());
      StreamingPlayerActivity_MembersInjector.injectSettingViewModelFactoryProvider(instance, playerSettingViewModelFactoryProvider());
      StreamingPlayerActivity_MembersInjector.injectStreamingPlayerHttpClient(instance, exoPlayerComponentImpl.streamingPlayerHttpClientProvider.get());
      return instance;
    }
  }

  /**
   * Adds a download-specific view-model provider on top of the shared player and settings
   * providers.
   */
  private static final class DownloadPlayerActivitySubcomponentImpl implements DownloadPlayerActivitySubcomponent {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private final DownloadPlayerActivitySubcomponentImpl downloadPlayerActivitySubcomponentImpl = this;

    private DownloadPlayerActivitySubcomponentImpl(ExoPlayerComponentImpl exoPlayerComponentImpl, DownloadPlayerActivity downloadPlayerActivityArg) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;

    }

    private PlayerViewModelFactory.Provider playerViewModelFactoryProvider() {
      // Third copy of the player view-model wiring; keep it in step with the fragment and
      // streaming versions.
      return new PlayerViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.errorHandler, exoPlayerComponentImpl.userSecretsHostService(), exoPlayerComponentImpl.playerLogManager, exoPlayerComponentImpl.savePlaybackPositionUseCaseImpl(), exoPlayerComponentImpl.mediaRouterIsDeviceConnectedHostService(), exoPlayerComponentImpl.getIsStreamingWithWiFiOnlyHostService(), exoPlayerComponentImpl.fetchSeekThumbnailUseCaseImpl(), exoPlayerComponentImpl.sendEventHostService(), exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.simultaneousWatchImpl(), exoPlayerComponentImpl.savePartDurationUseCaseImpl(), exoPlayerComponentImpl.loadPartThumbnailUseCaseImpl(), exoPlayerComponentImpl.getProxyUrlUseCaseImpl());
    }

    private PlayerSettingViewModelFactory.Provider playerSettingViewModelFactoryProvider() {
      return new PlayerSettingViewModelFactory.Provider(exoPlayerComponentImpl.application, exoPlayerComponentImpl.playerRepositoryImplProvider.get(), exoPlayerComponentImpl.playerLogManager, exoPlayerComponentImpl.updateWindowOrientationUseCaseImpl(), exoPlayerComponentImpl.sendEventHostService());
    }

    private DownloadPlayerViewModelFactory.Provider downloadPlayerViewModelFactoryProvider() {
      // Needs only the error handler, unlike the player view-model provider.
      return new DownloadPlayerViewModelFactory.Provider(exoPlayerComponentImpl.errorHandler);
    }

    @Override
    public void inject(DownloadPlayerActivity downloadPlayerActivity) {
      injectDownloadPlayerActivity(downloadPlayerActivity);
    }

    private DownloadPlayerActivity injectDownloadPlayerActivity(DownloadPlayerActivity instance) {
      // Sets six fields; the pass-code library and user-agent generator are the builder's
      // instances, the rest are built per injection.
      DownloadPlayerActivity_MembersInjector.injectPassCodeLibrary(instance, exoPlayerComponentImpl.passCodeLibrary);
      DownloadPlayerActivity_MembersInjector.injectSendScreenNameHostService(instance, exoPlayerComponentImpl.sendScreenNameHostService());
      DownloadPlayerActivity_MembersInjector.injectUserAgentGenerator(instance, exoPlayerComponentImpl.userAgentGenerator);
      DownloadPlayerActivity_MembersInjector.injectPlayerViewModelFactoryProvider(instance, playerViewModelFactoryProvider());
      DownloadPlayerActivity_MembersInjector.injectSettingViewModelFactoryProvider(instance, playerSettingViewModelFactoryProvider());
      DownloadPlayerActivity_MembersInjector.injectDownloadPlayerViewModelFactoryProvider(instance, downloadPlayerViewModelFactoryProvider());
      return instance;
    }
  }

  /**
   * Smallest subcomponent: injection sets one field and touches no repository.
   */
  private static final class AcquireRightsL8ActivitySubcomponentImpl implements AcquireRightsL8ActivitySubcomponent {
    private final ExoPlayerComponentImpl exoPlayerComponentImpl;

    private final AcquireRightsL8ActivitySubcomponentImpl acquireRightsL8ActivitySubcomponentImpl = this;

    private AcquireRightsL8ActivitySubcomponentImpl(ExoPlayerComponentImpl exoPlayerComponentImpl, AcquireRightsL8Activity acquireRightsL8ActivityArg) {
      this.exoPlayerComponentImpl = exoPlayerComponentImpl;

    }

    @Override
    public void inject(AcquireRightsL8Activity acquireRightsL8Activity) {
      injectAcquireRightsL8Activity(acquireRightsL8Activity);
    }

    private AcquireRightsL8Activity injectAcquireRightsL8Activity(
        AcquireRightsL8Activity instance) {
      // Obtains the user-secrets host service through the auth module on this call and stores it
      // on the activity.
      AcquireRightsL8Activity_MembersInjector.injectUserSecretsHostService(instance, exoPlayerComponentImpl.userSecretsHostService());
      return instance;
    }
  }
}
