/*
 * Builds the purchased-product detail view model from its screen parameters and injected services.
 * Provider is the injected entry point: either of its two provide overloads turns a product's ids,
 * shop name and scheme values, or a cached product with its server time, into a factory instance.
 * The lifecycle library then calls create. It first builds a PurchasedDetailLiveDataFactory from
 * the repository, the ids, the cached pair and the 4k popup services, then hands that factory and
 * every other dependency to PurchasedDetailViewModel. The live data factory and the view model
 * share errorLiveData, while dlPlayErrorLiveData goes to the view model alone.
 */
package com.galratix.app.digital.purchased.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.purchased.domain.repository.StreamProxyUrlRepository
import com.galratix.app.digital.purchased.usecase.PlayDownloadedFileUseCase
import com.galratix.app.digital.purchased.usecase.UpdateMarkingUseCase
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService
import com.galratix.app.domain.ServerTime
import com.galratix.app.download.hostservice.DownloadRelatedHostService
import com.galratix.app.download.hostservice.GetDownloadFileHostService
import com.galratix.app.download.hostservice.GetDownloadRecordHostService
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.error.ErrorLiveDataFactory
import javax.inject.Inject

/**
 * myLibraryId, productId and shopName are public so callers can read which product the factory
 * targets, while the scheme values stay private. The scheme values are null when the factory comes
 * from a cached model. cachedModel defaults to null, and the first provide overload relies on that
 * default.
 */
class PurchasedDetailViewModelFactory(
  val myLibraryId: MyLibraryId,
  val productId: ProductId,
  val shopName: String,
  private val schemeStoryId: String?,
  private val schemePartNo: String?,
  private val schemePartTotal: String?,
  private val schemeQuality: Int?,
  private val detailRepo: PurchasedRepository,
  private val favoriteUseCase: UpdateMarkingUseCase,
  private val streamProxyUrlRepository: StreamProxyUrlRepository,
  private val downloadFileHostService: GetDownloadFileHostService,
  private val downloadRecordHostService: GetDownloadRecordHostService,
  private val writeDownloadRecordHostService: WriteDownloadRecordHostService,
  private val getIsDownloadWithWiFiOnlyHostService: GetIsDownloadWithWiFiOnlyHostService,
  private val downloadRelatedHostService: DownloadRelatedHostService,
  private val playDownloadedFileUseCase: PlayDownloadedFileUseCase,
  private val sendEventHostService: SendEventHostService,
  private val sendScreenNameHostService: SendScreenNameHostService,
  private val getIsAlreadyShow4kPopupHostService: GetIsAlreadyShow4kPopupHostService,
  private val updateIsAlreadyShow4kPopupHostService: UpdateIsAlreadyShow4kPopupHostService,
  private val errorLiveData: ErrorLiveData,
  private val dlPlayErrorLiveData: ErrorLiveData,
  private val cachedModel: Pair<PurchasedProduct, ServerTime>? = null
) : ViewModelProvider.Factory {

  /**
   * The cast is unchecked because modelClass is never inspected: whatever class is requested, the
   * result is a PurchasedDetailViewModel returned as T.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Each create call builds a fresh live data factory. It gets the same errorLiveData instance
    // that is passed to the view model below, so errors from loading the detail and errors from
    // the view model share one channel. cachedModel is passed only here, never to the view model
    // itself.
    val liveDataFactory = PurchasedDetailLiveDataFactory(
      repo = detailRepo,
      errorLiveData = errorLiveData,
      myLibraryId = myLibraryId,
      shopName = shopName,
      productId = productId,
      cachedModel = cachedModel,
      getIsAlreadyShow4kPopupHostService = getIsAlreadyShow4kPopupHostService,
      updateIsAlreadyShow4kPopupHostService = updateIsAlreadyShow4kPopupHostService
    )
    // favoriteUseCase is passed under the name updateMarkingUseCase. dlPlayErrorLiveData reaches
    // only the view model, which keeps its errors apart from errorLiveData.
    return PurchasedDetailViewModel(
      myLibraryId = myLibraryId,
      productId = productId,
      shopName = shopName,
      schemeStoryId = schemeStoryId,
      schemePartNo = schemePartNo,
      schemePartTotal = schemePartTotal,
      schemeQuality = schemeQuality,
      purchasedDetailLiveDataFactory = liveDataFactory,
      updateMarkingUseCase = favoriteUseCase,
      streamProxyUrlRepository = streamProxyUrlRepository,
      downloadFileHostService = downloadFileHostService,
      downloadRecordHostService = downloadRecordHostService,
      writeDownloadRecordHostService = writeDownloadRecordHostService,
      getIsDownloadWithWiFiOnlyHostService = getIsDownloadWithWiFiOnlyHostService,
      downloadRelatedHostService = downloadRelatedHostService,
      playDownloadedFileUseCase = playDownloadedFileUseCase,
      sendEventHostService = sendEventHostService,
      sendScreenNameHostService = sendScreenNameHostService,
      errorLiveData = errorLiveData,
      dlPlayErrorLiveData = dlPlayErrorLiveData
    ) as T
  }

  /**
   * Holds the injected dependencies that stay the same for every product. It keeps an ErrorHandler
   * rather than error live data, so each provide call wraps that handler through
   * ErrorLiveDataFactory into the two ErrorLiveData values of the factory it returns.
   */
  class Provider @Inject constructor(
    private val detailRepo: PurchasedRepository,
    private val favoriteUseCase: UpdateMarkingUseCase,
    private val streamProxyUrlRepository: StreamProxyUrlRepository,
    private val downloadFileHostService: GetDownloadFileHostService,
    private val downloadRecordHostService: GetDownloadRecordHostService,
    private val writeDownloadRecordHostService: WriteDownloadRecordHostService,
    private val getIsDownloadWithWiFiOnlyHostService: GetIsDownloadWithWiFiOnlyHostService,
    private val playDownloadedFileUseCase: PlayDownloadedFileUseCase,
    private val sendEventHostService: SendEventHostService,
    private val sendScreenNameHostService: SendScreenNameHostService,
    private val errorHandler: ErrorHandler,
    private val downloadRelatedHostService: DownloadRelatedHostService,
    private val getIsAlreadyShow4kPopupHostService: GetIsAlreadyShow4kPopupHostService,
    private val updateIsAlreadyShow4kPopupHostService: UpdateIsAlreadyShow4kPopupHostService
  ) {
    /**
     * Used when the screen opens from ids rather than a loaded product. quality is non-null here
     * but is stored in the nullable schemeQuality, and cachedModel stays at its null default.
     */
    fun provide(
      myLibraryId: MyLibraryId,
      productId: ProductId,
      shopName: String,
      storyId: String?,
      schemePartNo: String?,
      schemePartTotal: String?,
      quality: Int
    ): PurchasedDetailViewModelFactory {
      // errorLiveData and dlPlayErrorLiveData come from two separate ErrorLiveDataFactory calls on
      // the same errorHandler, one call for each field.
      return PurchasedDetailViewModelFactory(
        myLibraryId = myLibraryId,
        productId = productId,
        shopName = shopName,
        schemeStoryId = storyId,
        schemePartNo = schemePartNo,
        schemePartTotal = schemePartTotal,
        schemeQuality = quality,
        detailRepo = detailRepo,
        favoriteUseCase = favoriteUseCase,
        streamProxyUrlRepository = streamProxyUrlRepository,
        downloadFileHostService = downloadFileHostService,
        downloadRecordHostService = downloadRecordHostService,
        writeDownloadRecordHostService = writeDownloadRecordHostService,
        getIsDownloadWithWiFiOnlyHostService = getIsDownloadWithWiFiOnlyHostService,
        downloadRelatedHostService = downloadRelatedHostService,
        playDownloadedFileUseCase = playDownloadedFileUseCase,
        sendEventHostService = sendEventHostService,
        sendScreenNameHostService = sendScreenNameHostService,
        getIsAlreadyShow4kPopupHostService = getIsAlreadyShow4kPopupHostService,
        updateIsAlreadyShow4kPopupHostService = updateIsAlreadyShow4kPopupHostService,
        errorLiveData = ErrorLiveDataFactory(errorHandler).create(),
        dlPlayErrorLiveData = ErrorLiveDataFactory(errorHandler).create()
      )
    }

    /**
     * Used when the product is already loaded, so the ids and shop name are read from
     * cachedModel.first. For a pair of product P and server time S, the factory gets
     * P.myLibraryId, P.productId and P.shopName, and every scheme value is null. The whole pair is
     * kept as cachedModel for the live data factory.
     */
    fun provide(
      cachedModel: Pair<PurchasedProduct, ServerTime>
    ): PurchasedDetailViewModelFactory =
      PurchasedDetailViewModelFactory(
        myLibraryId = cachedModel.first.myLibraryId,
        productId = cachedModel.first.productId,
        shopName = cachedModel.first.shopName,
        schemeStoryId = null,
        schemePartNo = null,
        schemePartTotal = null,
        schemeQuality = null,
        detailRepo = detailRepo,
        favoriteUseCase = favoriteUseCase,
        streamProxyUrlRepository = streamProxyUrlRepository,
        downloadFileHostService = downloadFileHostService,
        downloadRecordHostService = downloadRecordHostService,
        writeDownloadRecordHostService = writeDownloadRecordHostService,
        getIsDownloadWithWiFiOnlyHostService = getIsDownloadWithWiFiOnlyHostService,
        downloadRelatedHostService = downloadRelatedHostService,
        playDownloadedFileUseCase = playDownloadedFileUseCase,
        sendEventHostService = sendEventHostService,
        sendScreenNameHostService = sendScreenNameHostService,
        getIsAlreadyShow4kPopupHostService = getIsAlreadyShow4kPopupHostService,
        updateIsAlreadyShow4kPopupHostService = updateIsAlreadyShow4kPopupHostService,
        errorLiveData = ErrorLiveDataFactory(errorHandler).create(),
        dlPlayErrorLiveData = ErrorLiveDataFactory(errorHandler).create(),
        cachedModel = cachedModel
      )
  }
}
