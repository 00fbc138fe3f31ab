/*
 * Stores everything needed to build a PurchasedDetailLiveData and passes it to that constructor.
 */
package com.galratix.app.digital.purchased.ui.detail

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService
import com.galratix.app.domain.ServerTime
import com.galratix.app.error.ErrorLiveData

class PurchasedDetailLiveDataFactory(
    private val repo: PurchasedRepository,
    private val errorLiveData: ErrorLiveData,
    private val myLibraryId: MyLibraryId,
    private val shopName: String,
    private val productId: ProductId,
    private val cachedModel: Pair<PurchasedProduct, ServerTime>?,
    private val getIsAlreadyShow4kPopupHostService: GetIsAlreadyShow4kPopupHostService,
    private val updateIsAlreadyShow4kPopupHostService: UpdateIsAlreadyShow4kPopupHostService
) {
    /**
     * Each call returns a new instance that shares this factory's repository, error LiveData and
     * popup services. Each instance starts from the cachedModel given here. clearCache on an
     * instance resets only that instance's field, so a later create begins again with the cache
     * from this factory.
     */
    fun create(): PurchasedDetailLiveData {
        return PurchasedDetailLiveData(
            myLibraryId,
            shopName,
            productId,
            repo,
            errorLiveData,
            cachedModel,
            getIsAlreadyShow4kPopupHostService,
            updateIsAlreadyShow4kPopupHostService
        )
    }
}
