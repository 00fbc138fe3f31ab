/*
 * Supplies WriteDownloadRecordRepositoryImpl for dependency injection from a DownloadContentsDao
 * provider. Each get call resolves the DAO and hands it to newInstance, which builds a new
 * repository. The read-record repository factory is fed by the same kind of provider.
 */
package com.galratix.app.download.infra.impl.domain.repository;

import com.galratix.app.download.database.DownloadContentsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteDownloadRecordRepositoryImpl_Factory implements Factory<WriteDownloadRecordRepositoryImpl> {
  private final Provider<DownloadContentsDao> downloadContentsDaoProvider;

  public WriteDownloadRecordRepositoryImpl_Factory(
      Provider<DownloadContentsDao> downloadContentsDaoProvider) {
    this.downloadContentsDaoProvider = downloadContentsDaoProvider;
  }

  @Override
  public WriteDownloadRecordRepositoryImpl get() {
    // Resolves the DAO provider at this point and builds the repository from its result.
    return newInstance(downloadContentsDaoProvider.get());
  }

  public static WriteDownloadRecordRepositoryImpl_Factory create(
      Provider<DownloadContentsDao> downloadContentsDaoProvider) {
    return new WriteDownloadRecordRepositoryImpl_Factory(downloadContentsDaoProvider);
  }

  public static WriteDownloadRecordRepositoryImpl newInstance(
      DownloadContentsDao downloadContentsDao) {
    // Passes the DAO to the repository constructor unchanged.
    return new WriteDownloadRecordRepositoryImpl(downloadContentsDao);
  }
}
