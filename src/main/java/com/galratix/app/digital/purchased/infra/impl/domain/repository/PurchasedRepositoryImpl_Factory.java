/*
 * Assembles PurchasedRepositoryImpl from eight dependencies: the Application, the DigitalApi and
 * VideoApi clients, three Room DAOs for purchased content, item info and search info, a
 * FavoriteRepository and a UserSecretsHostService. The constructor and create only store the eight
 * suppliers, so no dependency is resolved until get runs. get then reads one value from each
 * supplier and forwards them to newInstance. Code that builds the repository by hand can call
 * newInstance directly with ready values.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository;

import android.app.Application;

import com.galratix.app.digital.api.client.DigitalApi;
import com.galratix.app.digital.api.client.VideoApi;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.purchased.domain.repository.FavoriteRepository;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfoDao;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedRepositoryImpl_Factory implements Factory<PurchasedRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<DigitalApi> apiProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<PurchasedContentDao> purchasedContentDaoProvider;

  private final Provider<PurchasedItemInfoDao> purchasedItemInfoDaoProvider;

  private final Provider<PurchasedSearchInfoDao> purchasedSearchInfoDaoProvider;

  /**
   * Typed as the FavoriteRepository interface, so any implementation this supplier returns is
   * accepted and passed through unchanged.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<UserSecretsHostService> userSecretsHostServiceProvider;

  /**
   * Each supplier is stored as given without null checks, so a missing one surfaces as a
   * NullPointerException on the first get rather than here.
   */
  public PurchasedRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<DigitalApi> apiProvider, Provider<VideoApi> videoApiProvider,
      Provider<PurchasedContentDao> purchasedContentDaoProvider,
      Provider<PurchasedItemInfoDao> purchasedItemInfoDaoProvider,
      Provider<PurchasedSearchInfoDao> purchasedSearchInfoDaoProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.videoApiProvider = videoApiProvider;
    this.purchasedContentDaoProvider = purchasedContentDaoProvider;
    this.purchasedItemInfoDaoProvider = purchasedItemInfoDaoProvider;
    this.purchasedSearchInfoDaoProvider = purchasedSearchInfoDaoProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.userSecretsHostServiceProvider = userSecretsHostServiceProvider;
  }

  @Override
  public PurchasedRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the suppliers are read in this order. If
    // one throws, the suppliers after it are not read and no repository is built. Each successful
    // call yields a new PurchasedRepositoryImpl.
    return newInstance(applicationProvider.get(), apiProvider.get(), videoApiProvider.get(), purchasedContentDaoProvider.get(), purchasedItemInfoDaoProvider.get(), purchasedSearchInfoDaoProvider.get(), favoriteRepositoryProvider.get(), userSecretsHostServiceProvider.get());
  }

  /**
   * Same effect as calling the constructor, kept as a static entry point that returns the concrete
   * factory type.
   */
  public static PurchasedRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<DigitalApi> apiProvider, Provider<VideoApi> videoApiProvider,
      Provider<PurchasedContentDao> purchasedContentDaoProvider,
      Provider<PurchasedItemInfoDao> purchasedItemInfoDaoProvider,
      Provider<PurchasedSearchInfoDao> purchasedSearchInfoDaoProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<UserSecretsHostService> userSecretsHostServiceProvider) {
    return new PurchasedRepositoryImpl_Factory(applicationProvider, apiProvider, videoApiProvider, purchasedContentDaoProvider, purchasedItemInfoDaoProvider, purchasedSearchInfoDaoProvider, favoriteRepositoryProvider, userSecretsHostServiceProvider);
  }

  /**
   * Values pass straight through in parameter order. Adding or reordering a dependency therefore
   * means changing this signature, create, the constructor, the fields and get together.
   */
  public static PurchasedRepositoryImpl newInstance(Application application, DigitalApi api,
      VideoApi videoApi, PurchasedContentDao purchasedContentDao,
      PurchasedItemInfoDao purchasedItemInfoDao,
      PurchasedSearchInfoDao purchasedSearchInfoDao, FavoriteRepository favoriteRepository,
      UserSecretsHostService userSecretsHostService) {
    return new PurchasedRepositoryImpl(application, api, videoApi, purchasedContentDao, purchasedItemInfoDao, purchasedSearchInfoDao, favoriteRepository, userSecretsHostService);
  }
}
