/*
 * Dagger factory that produces PlayerSettingViewModelFactory.Provider objects from five injected
 * providers. create wraps the providers, get resolves one value from each and passes them to
 * newInstance, and newInstance forwards them to the Provider constructor in the same order.
 * Because the providers are stored rather than resolved up front, separate get calls may receive
 * different dependency objects when the providers are unscoped.
 */
package com.galratix.app.digital.player.ui;

import android.app.Application;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.player.domain.repository.PlayerRepository;
import com.galratix.app.digital.player.usecase.UpdateWindowOrientationUseCase;
import com.galratix.app.playerlog.PlayerLogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingViewModelFactory_Provider_Factory implements Factory<PlayerSettingViewModelFactory.Provider> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<PlayerLogManager> playerLogManagerProvider;

  private final Provider<UpdateWindowOrientationUseCase> updateWindowOrientationUseCaseProvider;

  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  // Only stores the providers; no dependency is resolved until get is called.
  public PlayerSettingViewModelFactory_Provider_Factory(Provider<Application> applicationProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerLogManager> playerLogManagerProvider,
      Provider<UpdateWindowOrientationUseCase> updateWindowOrientationUseCaseProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.playerLogManagerProvider = playerLogManagerProvider;
    this.updateWindowOrientationUseCaseProvider = updateWindowOrientationUseCaseProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
  }

  // Resolves the five dependencies in constructor order; if any provider throws, the exception
  // propagates and no Provider is built.
  @Override
  public PlayerSettingViewModelFactory.Provider get() {
    return newInstance(applicationProvider.get(), playerRepositoryProvider.get(), playerLogManagerProvider.get(), updateWindowOrientationUseCaseProvider.get(), sendEventHostServiceProvider.get());
  }

  // Static entry point that is equivalent to calling the constructor with the same providers.
  public static PlayerSettingViewModelFactory_Provider_Factory create(
      Provider<Application> applicationProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerLogManager> playerLogManagerProvider,
      Provider<UpdateWindowOrientationUseCase> updateWindowOrientationUseCaseProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider) {
    return new PlayerSettingViewModelFactory_Provider_Factory(applicationProvider, playerRepositoryProvider, playerLogManagerProvider, updateWindowOrientationUseCaseProvider, sendEventHostServiceProvider);
  }

  // Static so callers already holding resolved dependencies can build a Provider without a
  // factory; the parameter order must match the PlayerSettingViewModelFactory.Provider constructor
  // exactly.
  public static PlayerSettingViewModelFactory.Provider newInstance(
      Application application, PlayerRepository playerRepository,
      PlayerLogManager playerLogManager,
      UpdateWindowOrientationUseCase updateWindowOrientationUseCase,
      SendEventHostService sendEventHostService) {
    return new PlayerSettingViewModelFactory.Provider(application, playerRepository, playerLogManager, updateWindowOrientationUseCase, sendEventHostService);
  }
}
