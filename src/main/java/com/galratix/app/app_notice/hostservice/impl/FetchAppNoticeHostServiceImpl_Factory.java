/*
 * Supplies FetchAppNoticeHostServiceImpl instances. get() takes a repository from the held
 * provider and passes it to newInstance, which calls the constructor directly. create() and the
 * constructor only store the provider.
 */
package com.galratix.app.app_notice.hostservice.impl;

import com.galratix.app.app_notice.domain.AppNoticeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAppNoticeHostServiceImpl_Factory implements Factory<FetchAppNoticeHostServiceImpl> {
  private final Provider<AppNoticeRepository> appNoticeRepositoryProvider;

  public FetchAppNoticeHostServiceImpl_Factory(
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    this.appNoticeRepositoryProvider = appNoticeRepositoryProvider;
  }

  @Override
  public FetchAppNoticeHostServiceImpl get() {
    // Builds a new service on each call, using whatever repository the provider returns at that
    // moment.
    return newInstance(appNoticeRepositoryProvider.get());
  }

  public static FetchAppNoticeHostServiceImpl_Factory create(
      Provider<AppNoticeRepository> appNoticeRepositoryProvider) {
    return new FetchAppNoticeHostServiceImpl_Factory(appNoticeRepositoryProvider);
  }

  public static FetchAppNoticeHostServiceImpl newInstance(AppNoticeRepository appNoticeRepository) {
    return new FetchAppNoticeHostServiceImpl(appNoticeRepository);
  }
}
