/*
 * Builds PurchasedDetailViewModelFactory.Provider, the type of the detail fragment's injected
 * provider field, from fourteen dependencies. These are the purchased and stream proxy URL
 * repositories, the marking and downloaded-file playback use cases, three download file and record
 * services, the Wi-Fi-only download and 4K popup settings, two analytics services, an error
 * handler and a download-related service. The constructor and create only store the suppliers. get
 * resolves all fourteen and passes them to newInstance, which calls the nested Provider's
 * constructor. Adding or removing a dependency needs matching edits to the fields, constructor,
 * create, get and newInstance.
 */
package com.galratix.app.digital.purchased.ui.detail;

import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService;
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository;
import com.galratix.app.digital.purchased.domain.repository.StreamProxyUrlRepository;
import com.galratix.app.digital.purchased.usecase.PlayDownloadedFileUseCase;
import com.galratix.app.digital.purchased.usecase.UpdateMarkingUseCase;
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;
import com.galratix.app.download.hostservice.GetDownloadFileHostService;
import com.galratix.app.download.hostservice.GetDownloadRecordHostService;
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService;
import com.galratix.app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedDetailViewModelFactory_Provider_Factory implements Factory<PurchasedDetailViewModelFactory.Provider> {
  /**
   * Typed as the PurchasedRepository interface, so the detail provider receives whatever
   * implementation this supplier returns. It becomes the first constructor argument, named
   * detailRepo in newInstance.
   */
  private final Provider<PurchasedRepository> detailRepoProvider;

  /**
   * This supplier returns an UpdateMarkingUseCase and not a repository. Its value is the second
   * constructor argument, passed on as favoriteUseCase.
   */
  private final Provider<UpdateMarkingUseCase> favoriteUseCaseProvider;

  /**
   * Provides the StreamProxyUrlRepository interface, the third argument. Its implementation comes
   * from whatever this supplier returns.
   */
  private final Provider<StreamProxyUrlRepository> streamProxyUrlRepositoryProvider;

  /**
   * The file service, the record reader and the record writer on the next three fields keep this
   * relative order, positions four to six, in every parameter list of the class.
   */
  private final Provider<GetDownloadFileHostService> downloadFileHostServiceProvider;

  private final Provider<GetDownloadRecordHostService> downloadRecordHostServiceProvider;

  private final Provider<WriteDownloadRecordHostService> writeDownloadRecordHostServiceProvider;

  /**
   * Only the Wi-Fi-only setting for downloads reaches the view-model provider. The streaming
   * counterpart is injected into the fragment instead.
   */
  private final Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider;

  private final Provider<PlayDownloadedFileUseCase> playDownloadedFileUseCaseProvider;

  /**
   * The event and screen-name analytics services sit together as arguments nine and ten.
   */
  private final Provider<SendEventHostService> sendEventHostServiceProvider;

  private final Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider;

  /**
   * The ErrorHandler is the eleventh argument and is passed through unchanged.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DownloadRelatedHostService> downloadRelatedHostServiceProvider;

  /**
   * The read and update services for the 4K popup setting are the last two arguments in every
   * parameter list, read first and update second.
   */
  private final Provider<GetIsAlreadyShow4kPopupHostService> getIsAlreadyShow4kPopupHostServiceProvider;

  private final Provider<UpdateIsAlreadyShow4kPopupHostService> updateIsAlreadyShow4kPopupHostServiceProvider;

  /**
   * Stores the fourteen suppliers without null checks or reads. A null supplier fails only when
   * get runs.
   */
  public PurchasedDetailViewModelFactory_Provider_Factory(
      Provider<PurchasedRepository> detailRepoProvider,
      Provider<UpdateMarkingUseCase> favoriteUseCaseProvider,
      Provider<StreamProxyUrlRepository> streamProxyUrlRepositoryProvider,
      Provider<GetDownloadFileHostService> downloadFileHostServiceProvider,
      Provider<GetDownloadRecordHostService> downloadRecordHostServiceProvider,
      Provider<WriteDownloadRecordHostService> writeDownloadRecordHostServiceProvider,
      Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider,
      Provider<PlayDownloadedFileUseCase> playDownloadedFileUseCaseProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider,
      Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DownloadRelatedHostService> downloadRelatedHostServiceProvider,
      Provider<GetIsAlreadyShow4kPopupHostService> getIsAlreadyShow4kPopupHostServiceProvider,
      Provider<UpdateIsAlreadyShow4kPopupHostService> updateIsAlreadyShow4kPopupHostServiceProvider) {
    this.detailRepoProvider = detailRepoProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.streamProxyUrlRepositoryProvider = streamProxyUrlRepositoryProvider;
    this.downloadFileHostServiceProvider = downloadFileHostServiceProvider;
    this.downloadRecordHostServiceProvider = downloadRecordHostServiceProvider;
    this.writeDownloadRecordHostServiceProvider = writeDownloadRecordHostServiceProvider;
    this.getIsDownloadWithWiFiOnlyHostServiceProvider = getIsDownloadWithWiFiOnlyHostServiceProvider;
    this.playDownloadedFileUseCaseProvider = playDownloadedFileUseCaseProvider;
    this.sendEventHostServiceProvider = sendEventHostServiceProvider;
    this.sendScreenNameHostServiceProvider = sendScreenNameHostServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.downloadRelatedHostServiceProvider = downloadRelatedHostServiceProvider;
    this.getIsAlreadyShow4kPopupHostServiceProvider = getIsAlreadyShow4kPopupHostServiceProvider;
    this.updateIsAlreadyShow4kPopupHostServiceProvider = updateIsAlreadyShow4kPopupHostServiceProvider;
  }

  @Override
  public PurchasedDetailViewModelFactory.Provider get() {
    // Arguments are evaluated left to right, so suppliers are read in field order. If one throws,
    // the rest are not read and no Provider is built. Every successful call returns a new
    // PurchasedDetailViewModelFactory.Provider.
    return newInstance(detailRepoProvider.get(), favoriteUseCaseProvider.get(), streamProxyUrlRepositoryProvider.get(), downloadFileHostServiceProvider.get(), downloadRecordHostServiceProvider.get(), writeDownloadRecordHostServiceProvider.get(), getIsDownloadWithWiFiOnlyHostServiceProvider.get(), playDownloadedFileUseCaseProvider.get(), sendEventHostServiceProvider.get(), sendScreenNameHostServiceProvider.get(), errorHandlerProvider.get(), downloadRelatedHostServiceProvider.get(), getIsAlreadyShow4kPopupHostServiceProvider.get(), updateIsAlreadyShow4kPopupHostServiceProvider.get());
  }

  /**
   * Same result as the constructor, exposed as a static method that takes the suppliers in the
   * same order.
   */
  public static PurchasedDetailViewModelFactory_Provider_Factory create(
      Provider<PurchasedRepository> detailRepoProvider,
      Provider<UpdateMarkingUseCase> favoriteUseCaseProvider,
      Provider<StreamProxyUrlRepository> streamProxyUrlRepositoryProvider,
      Provider<GetDownloadFileHostService> downloadFileHostServiceProvider,
      Provider<GetDownloadRecordHostService> downloadRecordHostServiceProvider,
      Provider<WriteDownloadRecordHostService> writeDownloadRecordHostServiceProvider,
      Provider<GetIsDownloadWithWiFiOnlyHostService> getIsDownloadWithWiFiOnlyHostServiceProvider,
      Provider<PlayDownloadedFileUseCase> playDownloadedFileUseCaseProvider,
      Provider<SendEventHostService> sendEventHostServiceProvider,
      Provider<SendScreenNameHostService> sendScreenNameHostServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DownloadRelatedHostService> downloadRelatedHostServiceProvider,
      Provider<GetIsAlreadyShow4kPopupHostService> getIsAlreadyShow4kPopupHostServiceProvider,
      Provider<UpdateIsAlreadyShow4kPopupHostService> updateIsAlreadyShow4kPopupHostServiceProvider) {
    return new PurchasedDetailViewModelFactory_Provider_Factory(detailRepoProvider, favoriteUseCaseProvider, streamProxyUrlRepositoryProvider, downloadFileHostServiceProvider, downloadRecordHostServiceProvider, writeDownloadRecordHostServiceProvider, getIsDownloadWithWiFiOnlyHostServiceProvider, playDownloadedFileUseCaseProvider, sendEventHostServiceProvider, sendScreenNameHostServiceProvider, errorHandlerProvider, downloadRelatedHostServiceProvider, getIsAlreadyShow4kPopupHostServiceProvider, updateIsAlreadyShow4kPopupHostServiceProvider);
  }

  /**
   * Takes ready values instead of suppliers. Code that already holds all fourteen dependencies can
   * build the Provider directly without creating this factory.
   */
  public static PurchasedDetailViewModelFactory.Provider newInstance(
      PurchasedRepository detailRepo, UpdateMarkingUseCase favoriteUseCase,
      StreamProxyUrlRepository streamProxyUrlRepository,
      GetDownloadFileHostService downloadFileHostService,
      GetDownloadRecordHostService downloadRecordHostService,
      WriteDownloadRecordHostService writeDownloadRecordHostService,
      GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService,
      PlayDownloadedFileUseCase playDownloadedFileUseCase,
      SendEventHostService sendEventHostService,
      SendScreenNameHostService sendScreenNameHostService, ErrorHandler errorHandler,
      DownloadRelatedHostService downloadRelatedHostService,
      GetIsAlreadyShow4kPopupHostService getIsAlreadyShow4kPopupHostService,
      UpdateIsAlreadyShow4kPopupHostService updateIsAlreadyShow4kPopupHostService) {
    // Values are forwarded unchanged, in the same order as this method's parameters, to the nested
    // Provider's constructor.
    return new PurchasedDetailViewModelFactory.Provider(detailRepo, favoriteUseCase, streamProxyUrlRepository, downloadFileHostService, downloadRecordHostService, writeDownloadRecordHostService, getIsDownloadWithWiFiOnlyHostService, playDownloadedFileUseCase, sendEventHostService, sendScreenNameHostService, errorHandler, downloadRelatedHostService, getIsAlreadyShow4kPopupHostService, updateIsAlreadyShow4kPopupHostService);
  }
}
