/*
 * Supplies PlayerRepositoryImpl instances to the dependency graph. The factory holds nine
 * providers, from the application and the DigitalApi client through the secrets host service,
 * user-agent generator, resume-position DAO wrapper, orientation preference, seek-thumbnail and
 * simultaneous-watch repositories to the purchased-content-views DAO. Each get resolves all nine
 * and hands them, in that order, to newInstance, which calls the constructor; create is the route
 * by which the graph makes the factory.
 */
package com.galratix.app.digital.player.infra.impl.domain;

import android.app.Application;

import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.api.client.UserAgentGenerator;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao;
import com.galratix.app.digital.player.domain.repository.SeekThumbnailRepository;
import com.galratix.app.digital.player.domain.repository.SimultaneousWatchRepository;
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapper;
import com.galratix.app.digital.player.infra.preferences.OrientationPreferenceEntity;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new PlayerRepositoryImpl from the providers' current values; the component scopes it.
 */
public final class PlayerRepositoryImpl_Factory implements Factory<PlayerRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<DigitalApi> apiProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  private final Provider<UserAgentGenerator> userAgentGeneratorProvider;

  /**
   * The field and parameter are named for resume contents but carry a ResumePositionDaoWrapper,
   * which the constructor receives as its fifth argument.
   */
  private final Provider<ResumePositionDaoWrapper> resumeContentsDaoProvider;

  private final Provider<OrientationPreferenceEntity> orientationPreferenceEntityProvider;

  /**
   * This and the next provider are typed by repository interfaces, so the implementations that
   * arrive depend on the graph's bindings, not on this factory.
   */
  private final Provider<SeekThumbnailRepository> seekThumbnailRepositoryProvider;

  private final Provider<SimultaneousWatchRepository> simultaneousWatchRepositoryProvider;

  private final Provider<PurchasedContentViewsDao> purchasedContentViewsDaoProvider;

  public PlayerRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<ResumePositionDaoWrapper> resumeContentsDaoProvider,
      Provider<OrientationPreferenceEntity> orientationPreferenceEntityProvider,
      Provider<SeekThumbnailRepository> seekThumbnailRepositoryProvider,
      Provider<SimultaneousWatchRepository> simultaneousWatchRepositoryProvider,
      Provider<PurchasedContentViewsDao> purchasedContentViewsDaoProvider) {
    // Only stores the providers; none is called here, so no dependency is built at this point.
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
    this.userAgentGeneratorProvider = userAgentGeneratorProvider;
    this.resumeContentsDaoProvider = resumeContentsDaoProvider;
    this.orientationPreferenceEntityProvider = orientationPreferenceEntityProvider;
    this.seekThumbnailRepositoryProvider = seekThumbnailRepositoryProvider;
    this.simultaneousWatchRepositoryProvider = simultaneousWatchRepositoryProvider;
    this.purchasedContentViewsDaoProvider = purchasedContentViewsDaoProvider;
  }

  @Override
  public PlayerRepositoryImpl get() {
    // Calls all nine providers left to right on every get; a throwing provider ends the call
    // before the constructor runs, and the providers after it are not asked.
    return newInstance(applicationProvider.get(), apiProvider.get(), userSecretsHostServiceProvider.get(), userAgentGeneratorProvider.get(), resumeContentsDaoProvider.get(), orientationPreferenceEntityProvider.get(), seekThumbnailRepositoryProvider.get(), simultaneousWatchRepositoryProvider.get(), purchasedContentViewsDaoProvider.get());
  }

  public static PlayerRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<DigitalApi> apiProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider,
      Provider<UserAgentGenerator> userAgentGeneratorProvider,
      Provider<ResumePositionDaoWrapper> resumeContentsDaoProvider,
      Provider<OrientationPreferenceEntity> orientationPreferenceEntityProvider,
      Provider<SeekThumbnailRepository> seekThumbnailRepositoryProvider,
      Provider<SimultaneousWatchRepository> simultaneousWatchRepositoryProvider,
      Provider<PurchasedContentViewsDao> purchasedContentViewsDaoProvider) {
    // The providers are passed through by position in the constructor's order; all nine types
    // differ, so swapping two of them would not compile.
    return new PlayerRepositoryImpl_Factory(applicationProvider, apiProvider, userSecretsHostServiceProvider, userAgentGeneratorProvider, resumeContentsDaoProvider, orientationPreferenceEntityProvider, seekThumbnailRepositoryProvider, simultaneousWatchRepositoryProvider, purchasedContentViewsDaoProvider);
  }

  /**
   * Builds from ready values without any provider, so every dependency must already be in hand;
   * get funnels through it so both routes reach the same constructor call.
   */
  public static PlayerRepositoryImpl newInstance(Application application, DigitalApi api, UserSecretsHostService userSecretsHostService, UserAgentGenerator userAgentGenerator, ResumePositionDaoWrapper resumeContentsDao, OrientationPreferenceEntity orientationPreferenceEntity, SeekThumbnailRepository seekThumbnailRepository, SimultaneousWatchRepository simultaneousWatchRepository, PurchasedContentViewsDao purchasedContentViewsDao) {
    return new PlayerRepositoryImpl(application, api, userSecretsHostService, userAgentGenerator, resumeContentsDao, orientationPreferenceEntity, seekThumbnailRepository, simultaneousWatchRepository, purchasedContentViewsDao);
  }
}
