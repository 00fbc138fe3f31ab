/*
 * Dagger factory that produces PlayerViewModelFactory.Provider objects from fourteen injected
 * providers. create wraps the providers, get resolves one value from each in a fixed order and
 * passes them to newInstance, and newInstance forwards them unchanged to the
 * PlayerViewModelFactory.Provider constructor. The same fourteen-parameter order appears in the
 * constructor, create, get and newInstance, so adding or removing a dependency means changing all
 * four together along with the Provider constructor.
 */
package com.galratix.app.digital.player.ui;

import android.app.Application;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.galratix.app.digital.player.domain.SimultaneousWatch;
import com.galratix.app.digital.player.domain.repository.PlayerRepository;
import com.galratix.app.digital.player.usecase.FetchSeekThumbnailUseCase;
import com.galratix.app.digital.player.usecase.GetProxyUrlUseCase;
import com.galratix.app.digital.player.usecase.LoadPartThumbnailUseCase;
import com.galratix.app.digital.player.usecase.SavePartDurationUseCase;
import com.galratix.app.digital.player.usecase.SavePlaybackPositionUseCase;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.playerlog.PlayerLogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerViewModelFactory_Provider_Factory implements Factory<PlayerViewModelFactory.Provider> {
  // Each field holds a provider rather than a value, so dependencies are resolved on every get
  // call instead of when the factory is built.
  private final Provider<Application> applicationProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  private final Provider<PlayerLogManager> playerLogManagerProvider;

  private final Provider<SavePlaybackPositionUseCase> savePlaybackPositionUseCaseProvider;

  private final Provider<MediaRouterIsDeviceConnectedHostService> mediaRouterIsDeviceConnectedHostServiceProvider;

  private final Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider;

  private final Provider<FetchSeekThumbnailUseCase> fetchSeekThumbnailUseCaseProvider;

  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<SimultaneousWatch> simultaneousWatchProvider;

  private final Provider<SavePartDurationUseCase> savePartDurationUseCaseProvider;

  private final Provider<LoadPartThumbnailUseCase> loadPartThumbnailUseCaseProvider;

  private final Provider<GetProxyUrlUseCase> getProxyUrlUseCaseProvider;

  // Assigns the fourteen providers one to one; nothing is checked or resolved here, so a null
  // provider only surfaces as a NullPointerException when get calls it.
  public PlayerViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<PlayerLogManager> playerLogManagerProvider,
      Provider<SavePlaybackPositionUseCase> savePlaybackPositionUseCaseProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> mediaRouterIsDeviceConnectedHostServiceProvider,
      Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider,
      Provider<FetchSeekThumbnailUseCase> fetchSeekThumbnailUseCaseProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<SimultaneousWatch> simultaneousWatchProvider,
      Provider<SavePartDurationUseCase> savePartDurationUseCaseProvider,
      Provider<LoadPartThumbnailUseCase> loadPartThumbnailUseCaseProvider,
      Provider<GetProxyUrlUseCase> getProxyUrlUseCaseProvider) {
    // The assignments have no ordering constraints among themselves, since no field is read until
    // get.
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    this.playerLogManagerProvider = playerLogManagerProvider;
    this.savePlaybackPositionUseCaseProvider = savePlaybackPositionUseCaseProvider;
    this.mediaRouterIsDeviceConnectedHostServiceProvider = mediaRouterIsDeviceConnectedHostServiceProvider;
    this.getIsStreamingWithWiFiOnlyHostServiceProvider = getIsStreamingWithWiFiOnlyHostServiceProvider;
    this.fetchSeekThumbnailUseCaseProvider = fetchSeekThumbnailUseCaseProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.simultaneousWatchProvider = simultaneousWatchProvider;
    this.savePartDurationUseCaseProvider = savePartDurationUseCaseProvider;
    this.loadPartThumbnailUseCaseProvider = loadPartThumbnailUseCaseProvider;
    this.getProxyUrlUseCaseProvider = getProxyUrlUseCaseProvider;
  }

  // Every call resolves all fourteen dependencies in parameter order, from applicationProvider
  // through getProxyUrlUseCaseProvider; if any provider throws, the remaining ones are not asked
  // and no Provider is built. Whether the dependencies are fresh or shared is decided by each
  // provider, so two get calls can hand out the same or different objects.
  @Override
  public PlayerViewModelFactory.Provider get() {
    return newInstance(applicationProvider.get(), errorHandlerProvider.get(), userSecretsHostServiceProvider.get(), playerLogManagerProvider.get(), savePlaybackPositionUseCaseProvider.get(), mediaRouterIsDeviceConnectedHostServiceProvider.get(), getIsStreamingWithWiFiOnlyHostServiceProvider.get(), fetchSeekThumbnailUseCaseProvider.get(), sendEventHostServiceProvider.get(), playerRepositoryProvider.get(), simultaneousWatchProvider.get(), savePartDurationUseCaseProvider.get(), loadPartThumbnailUseCaseProvider.get(), getProxyUrlUseCaseProvider.get());
  }

  // Static entry point that only wraps the given providers in a new factory; it resolves nothing
  // and keeps no cache, so two create calls give two independent factories.
  public static PlayerViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<PlayerLogManager> playerLogManagerProvider,
      Provider<SavePlaybackPositionUseCase> savePlaybackPositionUseCaseProvider,
      Provider<MediaRouterIsDeviceConnectedHostService> mediaRouterIsDeviceConnectedHostServiceProvider,
      Provider<GetIsStreamingWithWiFiOnlyHostService> getIsStreamingWithWiFiOnlyHostServiceProvider,
      Provider<FetchSeekThumbnailUseCase> fetchSeekThumbnailUseCaseProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<SimultaneousWatch> simultaneousWatchProvider,
      Provider<SavePartDurationUseCase> savePartDurationUseCaseProvider,
      Provider<LoadPartThumbnailUseCase> loadPartThumbnailUseCaseProvider,
      Provider<GetProxyUrlUseCase> getProxyUrlUseCaseProvider) {
    return new PlayerViewModelFactory_Provider_Factory(applicationProvider, errorHandlerProvider, userSecretsHostServiceProvider, playerLogManagerProvider, savePlaybackPositionUseCaseProvider, mediaRouterIsDeviceConnectedHostServiceProvider, getIsStreamingWithWiFiOnlyHostServiceProvider, fetchSeekThumbnailUseCaseProvider, sendEventHostServiceProvider, playerRepositoryProvider, simultaneousWatchProvider, savePartDurationUseCaseProvider, loadPartThumbnailUseCaseProvider, getProxyUrlUseCaseProvider);
  }

  // Lets callers that already hold resolved dependencies build a Provider without any javax.inject
  // providers, and gives get a single construction path. Its parameters keep the field order; for
  // example the tenth argument, playerRepository, is also passed tenth to the Provider
  // constructor.
  public static PlayerViewModelFactory.Provider newInstance(Application application,
      ErrorHandler errorHandler, UserSecretsHostService userSecretsHostService,
      PlayerLogManager playerLogManager, SavePlaybackPositionUseCase savePlaybackPositionUseCase,
      MediaRouterIsDeviceConnectedHostService mediaRouterIsDeviceConnectedHostService,
      GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService,
      FetchSeekThumbnailUseCase fetchSeekThumbnailUseCase,
      SendEventHostService sendEventHostService, PlayerRepository playerRepository,
      SimultaneousWatch simultaneousWatch, SavePartDurationUseCase savePartDurationUseCase,
      LoadPartThumbnailUseCase loadPartThumbnailUseCase,
      GetProxyUrlUseCase getProxyUrlUseCase) {
    // Passes each argument straight through with no checks or defaults, so any null handling is
    // left to PlayerViewModelFactory.Provider.
    return new PlayerViewModelFactory.Provider(application, errorHandler, userSecretsHostService, playerLogManager, savePlaybackPositionUseCase, mediaRouterIsDeviceConnectedHostService, getIsStreamingWithWiFiOnlyHostService, fetchSeekThumbnailUseCase, sendEventHostService, playerRepository, simultaneousWatch, savePartDurationUseCase, loadPartThumbnailUseCase, getProxyUrlUseCase);
  }
}
