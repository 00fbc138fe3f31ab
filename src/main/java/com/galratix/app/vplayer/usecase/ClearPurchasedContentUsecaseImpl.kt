/*
 * Clears purchased content by calling clear on a caching repository and on a content repository.
 * Both repositories are built at construction from the given context and user secrets service.
 */
package com.galratix.app.vplayer.usecase

import android.content.Context
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.vplayer.repository.PurchasedCachingRepository
import com.galratix.app.vplayer.repository.PurchasedCachingRepositoryImpl
import com.galratix.app.vplayer.repository.PurchasedContentRepository
import com.galratix.app.vplayer.repository.PurchasedContentRepositoryImpl

/**
 * 購入コンテンツを空にするユースケースの実装
 */
class ClearPurchasedContentUsecaseImpl(
    val context: Context,
    val userSecretsHostService: UserSecretsHostService
) : ClearPurchasedContentUsecase {

    private var purchasedCachingRepository: PurchasedCachingRepository =
        PurchasedCachingRepositoryImpl(context)

    private var purchasedContentRepository: PurchasedContentRepository =
        PurchasedContentRepositoryImpl(
            context,
            userSecretsHostService
        )

    override fun execute() {
        // The cache is cleared before the content store. If the first clear throws, the second is
        // never reached.
        purchasedCachingRepository.clear()
        purchasedContentRepository.clear()
    }
}
