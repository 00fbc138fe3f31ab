/*
 * Builds AppNoticeRepositoryImpl from an AppNoticeRequiredData taken from the held provider on
 * each get(). newInstance lets callers that already hold the data bypass the provider.
 */
package com.galratix.app.app_notice.infra.impl.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNoticeRepositoryImpl_Factory implements Factory<AppNoticeRepositoryImpl> {
  private final Provider<AppNoticeRequiredData> appNoticeRequiredDataProvider;

  public AppNoticeRepositoryImpl_Factory(
      Provider<AppNoticeRequiredData> appNoticeRequiredDataProvider) {
    this.appNoticeRequiredDataProvider = appNoticeRequiredDataProvider;
  }

  @Override
  public AppNoticeRepositoryImpl get() {
    // Nothing is cached: every call constructs a new repository around a newly provided data
    // object.
    return newInstance(appNoticeRequiredDataProvider.get());
  }

  public static AppNoticeRepositoryImpl_Factory create(
      Provider<AppNoticeRequiredData> appNoticeRequiredDataProvider) {
    return new AppNoticeRepositoryImpl_Factory(appNoticeRequiredDataProvider);
  }

  public static AppNoticeRepositoryImpl newInstance(AppNoticeRequiredData appNoticeRequiredData) {
    return new AppNoticeRepositoryImpl(appNoticeRequiredData);
  }
}
