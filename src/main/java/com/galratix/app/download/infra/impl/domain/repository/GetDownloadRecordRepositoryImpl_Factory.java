/*
 * Supplies GetDownloadRecordRepositoryImpl for dependency injection from a DownloadContentsDao
 * provider. get resolves the DAO on each call and passes it through newInstance, so each call
 * yields a new repository over whatever DAO the provider returns.
 */
package com.galratix.app.download.infra.impl.domain.repository;

import com.galratix.app.download.database.DownloadContentsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDownloadRecordRepositoryImpl_Factory implements Factory<GetDownloadRecordRepositoryImpl> {
  private final Provider<DownloadContentsDao> downloadContentsDaoProvider;

  public GetDownloadRecordRepositoryImpl_Factory(
      Provider<DownloadContentsDao> downloadContentsDaoProvider) {
    this.downloadContentsDaoProvider = downloadContentsDaoProvider;
  }

  @Override
  public GetDownloadRecordRepositoryImpl get() {
    // The DAO is obtained here, at call time, rather than when the factory is built.
    return newInstance(downloadContentsDaoProvider.get());
  }

  public static GetDownloadRecordRepositoryImpl_Factory create(
      Provider<DownloadContentsDao> downloadContentsDaoProvider) {
    return new GetDownloadRecordRepositoryImpl_Factory(downloadContentsDaoProvider);
  }

  public static GetDownloadRecordRepositoryImpl newInstance(
      DownloadContentsDao downloadContentsDao) {
    // Passes the DAO directly to the repository constructor.
    return new GetDownloadRecordRepositoryImpl(downloadContentsDao);
  }
}
