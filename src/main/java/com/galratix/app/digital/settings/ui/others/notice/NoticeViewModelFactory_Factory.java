/*
 * Creates NoticeViewModelFactory objects for Dagger from a notice-fetching host service and an
 * error handler. Its output type is the one NoticeFragment_MembersInjector injects. get() resolves
 * both held providers on each call and passes the values to newInstance, which calls the
 * constructor.
 */
package com.galratix.app.digital.settings.ui.others.notice;

import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeViewModelFactory_Factory implements Factory<NoticeViewModelFactory> {
  private final Provider<FetchAppNoticeHostService> fetchAppNoticeHostServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NoticeViewModelFactory_Factory(
      Provider<FetchAppNoticeHostService> fetchAppNoticeHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.fetchAppNoticeHostServiceProvider = fetchAppNoticeHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NoticeViewModelFactory get() {
    // The notice service is resolved before the error handler. Both are requested anew per call,
    // so no factory instance is reused by this class.
    return newInstance(fetchAppNoticeHostServiceProvider.get(), errorHandlerProvider.get());
  }

  public static NoticeViewModelFactory_Factory create(
      Provider<FetchAppNoticeHostService> fetchAppNoticeHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NoticeViewModelFactory_Factory(fetchAppNoticeHostServiceProvider, errorHandlerProvider);
  }

  public static NoticeViewModelFactory newInstance(
      FetchAppNoticeHostService fetchAppNoticeHostService, ErrorHandler errorHandler) {
    // Arguments are forwarded unchanged in the constructor's order. Callers holding both
    // dependencies can use this without any provider.
    return new NoticeViewModelFactory(fetchAppNoticeHostService, errorHandler);
  }
}
