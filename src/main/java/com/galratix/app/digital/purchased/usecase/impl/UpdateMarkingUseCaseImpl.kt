/*
 * Turns the callback-based favorite update into a suspend call that returns a FavoriteProduct.
 * Each execute call builds a new PurchasedContentRepositoryImpl from the injected Application and
 * UserSecretsHostService and wraps it in an UpdateFavoriteUseCaseImpl. It then fills a
 * PurchasedContentDataModel with the raw library and product ids and suspends until the listener
 * resumes it with either the Boolean result or the reported error.
 */
package com.galratix.app.digital.purchased.usecase.impl

import android.app.Application
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.FavoriteProduct
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.usecase.UpdateMarkingUseCase
import com.galratix.app.vplayer.repository.PurchasedContentDataModel
import com.galratix.app.vplayer.repository.PurchasedContentRepositoryImpl
import com.galratix.app.vplayer.usecase.UpdateFavoriteUseCaseImpl
import com.galratix.app.vplayer.usecase.UseCaseListener
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UpdateMarkingUseCaseImpl @Inject constructor(
    private val context: Application,
    private val userSecretsHostService: UserSecretsHostService
) : UpdateMarkingUseCase {

    override suspend fun execute(
        myLibraryId: MyLibraryId,
        productId: ProductId,
        flippedIsMarking: Boolean,
        isGetResult: Boolean,
    ): FavoriteProduct {
        // The coroutine stays suspended until one of the listener methods runs; resuming the same
        // continuation a second time throws IllegalStateException.
        return suspendCoroutine { continuation ->
            val useCase = UpdateFavoriteUseCaseImpl(
                PurchasedContentRepositoryImpl(context, userSecretsHostService)
            )

            val param = PurchasedContentDataModel().apply {
                this.myLibraryId = myLibraryId.id
                this.productId = productId.id
            }

            useCase.execute(param, object : UseCaseListener<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // The Boolean reported by the use case becomes the FavoriteProduct's only
                    // constructor argument.
                    continuation.resume(FavoriteProduct(result))
                }

                override fun onError(error: Any?) {
                    continuation.resumeWithException(error as Throwable)
                }
            })
        }
    }
}
