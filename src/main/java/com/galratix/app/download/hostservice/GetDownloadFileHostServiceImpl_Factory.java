/*
 * Supplies GetDownloadFileHostServiceImpl for dependency injection from one
 * GetDownloadFileRepository provider. get resolves the provider on each call and hands the
 * repository to newInstance, so every call builds a new service.
 */
package com.galratix.app.download.hostservice;

import com.galratix.app.download.domain.repository.GetDownloadFileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDownloadFileHostServiceImpl_Factory implements Factory<GetDownloadFileHostServiceImpl> {
  private final Provider<GetDownloadFileRepository> downloadFileRepositoryProvider;

  public GetDownloadFileHostServiceImpl_Factory(
      Provider<GetDownloadFileRepository> downloadFileRepositoryProvider) {
    this.downloadFileRepositoryProvider = downloadFileRepositoryProvider;
  }

  @Override
  public GetDownloadFileHostServiceImpl get() {
    // The repository is fetched here, at call time, not when the factory is created.
    return newInstance(downloadFileRepositoryProvider.get());
  }

  public static GetDownloadFileHostServiceImpl_Factory create(
      Provider<GetDownloadFileRepository> downloadFileRepositoryProvider) {
    return new GetDownloadFileHostServiceImpl_Factory(downloadFileRepositoryProvider);
  }

  public static GetDownloadFileHostServiceImpl newInstance(
      GetDownloadFileRepository downloadFileRepository) {
    // Passes the repository straight to the service constructor.
    return new GetDownloadFileHostServiceImpl(downloadFileRepository);
  }
}
