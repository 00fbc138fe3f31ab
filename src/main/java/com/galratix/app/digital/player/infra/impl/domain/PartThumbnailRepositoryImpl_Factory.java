/*
 * Supplies PartThumbnailRepositoryImpl instances to the dependency graph: create wraps four
 * providers in a factory, get asks each provider for its value, and newInstance passes those
 * values to the constructor. Nothing is resolved when the factory is made, so the application, the
 * thumbnail API client, the OkHttp client and the access-time DAO are looked up only when an
 * instance is asked for.
 */
package com.galratix.app.digital.player.infra.impl.domain;

import android.app.Application;

import com.galratix.app.digital.api.client.SeekThumbnailApi;
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCacheDao;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every get() builds a new PartThumbnailRepositoryImpl from the providers' current values; the component scopes it.
 */
public final class PartThumbnailRepositoryImpl_Factory implements Factory<PartThumbnailRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SeekThumbnailApi> seekThumbnailApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTimeOfSeekThumbnailCacheDao> accessTimeDaoProvider;

  public PartThumbnailRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<SeekThumbnailApi> seekThumbnailApiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTimeOfSeekThumbnailCacheDao> accessTimeDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.seekThumbnailApiProvider = seekThumbnailApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTimeDaoProvider = accessTimeDaoProvider;
  }

  @Override
  public PartThumbnailRepositoryImpl get() {
    // The providers are called in constructor order; if one throws, the later ones are not called
    // and no repository is built.
    return newInstance(applicationProvider.get(), seekThumbnailApiProvider.get(), okHttpClientProvider.get(), accessTimeDaoProvider.get());
  }

  public static PartThumbnailRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SeekThumbnailApi> seekThumbnailApiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTimeOfSeekThumbnailCacheDao> accessTimeDaoProvider) {
    return new PartThumbnailRepositoryImpl_Factory(applicationProvider, seekThumbnailApiProvider, okHttpClientProvider, accessTimeDaoProvider);
  }

  /**
   * Takes ready values with no provider involved, and get goes through it, so both routes share
   * one constructor call.
   */
  public static PartThumbnailRepositoryImpl newInstance(Application application, SeekThumbnailApi seekThumbnailApi, OkHttpClient okHttpClient, AccessTimeOfSeekThumbnailCacheDao accessTimeDao) {
    return new PartThumbnailRepositoryImpl(application, seekThumbnailApi, okHttpClient, accessTimeDao);
  }
}
