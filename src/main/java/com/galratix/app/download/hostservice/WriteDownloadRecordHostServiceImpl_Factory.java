/*
 * Supplies WriteDownloadRecordHostServiceImpl for dependency injection from one
 * WriteDownloadRecordRepository provider. get resolves the provider on every call and passes the
 * result to newInstance, so repeated calls build separate services.
 */
package com.galratix.app.download.hostservice;

import com.galratix.app.download.domain.repository.WriteDownloadRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteDownloadRecordHostServiceImpl_Factory implements Factory<WriteDownloadRecordHostServiceImpl> {
  private final Provider<WriteDownloadRecordRepository> writeDownloadRecordRepositoryProvider;

  public WriteDownloadRecordHostServiceImpl_Factory(
      Provider<WriteDownloadRecordRepository> writeDownloadRecordRepositoryProvider) {
    this.writeDownloadRecordRepositoryProvider = writeDownloadRecordRepositoryProvider;
  }

  @Override
  public WriteDownloadRecordHostServiceImpl get() {
    // Resolves the repository now and builds the service from it.
    return newInstance(writeDownloadRecordRepositoryProvider.get());
  }

  public static WriteDownloadRecordHostServiceImpl_Factory create(
      Provider<WriteDownloadRecordRepository> writeDownloadRecordRepositoryProvider) {
    return new WriteDownloadRecordHostServiceImpl_Factory(writeDownloadRecordRepositoryProvider);
  }

  public static WriteDownloadRecordHostServiceImpl newInstance(
      WriteDownloadRecordRepository writeDownloadRecordRepository) {
    // Hands the repository unchanged to the service constructor; create, by contrast, returns a
    // factory rather than a service.
    return new WriteDownloadRecordHostServiceImpl(writeDownloadRecordRepository);
  }
}
