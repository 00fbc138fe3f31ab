/*
 * Supplies GetDownloadRecordHostServiceImpl for dependency injection from one
 * GetDownloadRecordRepository provider. Each get call resolves that provider and passes the
 * repository through newInstance, so the factory itself holds no service instance.
 */
package com.galratix.app.download.hostservice;

import com.galratix.app.download.domain.repository.GetDownloadRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDownloadRecordHostServiceImpl_Factory implements Factory<GetDownloadRecordHostServiceImpl> {
  private final Provider<GetDownloadRecordRepository> downloadRecordRepositoryProvider;

  public GetDownloadRecordHostServiceImpl_Factory(
      Provider<GetDownloadRecordRepository> downloadRecordRepositoryProvider) {
    // Stores the provider unresolved; it is read only in get.
    this.downloadRecordRepositoryProvider = downloadRecordRepositoryProvider;
  }

  @Override
  public GetDownloadRecordHostServiceImpl get() {
    return newInstance(downloadRecordRepositoryProvider.get());
  }

  public static GetDownloadRecordHostServiceImpl_Factory create(
      Provider<GetDownloadRecordRepository> downloadRecordRepositoryProvider) {
    return new GetDownloadRecordHostServiceImpl_Factory(downloadRecordRepositoryProvider);
  }

  public static GetDownloadRecordHostServiceImpl newInstance(
      GetDownloadRecordRepository downloadRecordRepository) {
    // Wraps the given repository in a new service with no further setup.
    return new GetDownloadRecordHostServiceImpl(downloadRecordRepository);
  }
}
