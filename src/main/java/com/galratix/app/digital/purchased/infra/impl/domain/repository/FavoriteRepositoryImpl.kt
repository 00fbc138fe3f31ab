/*
 * Sets or reads whether a product is marked as a favorite by calling the remote API on the IO
 * dispatcher. Each call first fetches the user's secrets, builds a bearer header from the access
 * token and sends the secret's exploitId with the request. updateMarking sends the library id,
 * product id and isGetResult flag, then reads the reply's isMarking string. fetchMarking queries
 * one product and hands the reply to FavoriteConverter. No state is kept between calls, so the two
 * methods can be called in any order.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository

import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.GetMarkingRequestParams
import com.galratix.app.digital.api.data.UpdateMarkingRequestParams
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.FavoriteProduct
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.repository.FavoriteRepository
import com.galratix.app.digital.purchased.infra.impl.domain.converter.FavoriteConverter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class FavoriteRepositoryImpl @Inject constructor(
    private val api: DigitalApi,
    private val userSecretsHostService: UserSecretsHostService,
) : FavoriteRepository {

    /**
     * お気に入りのON/OFFを更新.
     *
     * お気に入り設定を更新する。
     */
    override suspend fun updateMarking(
        myLibraryId: MyLibraryId,
        productId: ProductId,
        isGetResult: Boolean
    ): FavoriteProduct {
        // The secret lookup and the network call both run on Dispatchers.IO, so a caller on the
        // main thread is not blocked.
        return withContext(Dispatchers.IO) {
            // Secrets are fetched again on every call and nothing is cached here, so the current
            // access token is always the one sent.
            val userSecrets = userSecretsHostService.fetchUserSecrets()
            val bearerHeader = AuthorizationBearerHeader(userSecrets.accessToken)

            val params = UpdateMarkingRequestParams(
                exploitId = userSecrets.exploitId,
                myLibraryId = myLibraryId.id,
                productId = productId.id,
                isGetResult = isGetResult
            )

            val response = api.updateMarking(bearerHeader, params)

            // Only the exact string "1" counts as marked; any other reply value, for example "0",
            // yields isMarking false.
            FavoriteProduct(isMarking = response.isMarking == "1")
        }
    }

    /**
     * お気に入りの有無を取得.
     *
     * お気に入り状況を取得する。
     */
    override suspend fun fetchMarking(
        productId: ProductId
    ): FavoriteProduct {
        return withContext(Dispatchers.IO) {
            val userSecrets = userSecretsHostService.fetchUserSecrets()
            val bearerHeader = AuthorizationBearerHeader(userSecrets.accessToken)

            val params = GetMarkingRequestParams(
                exploitId = userSecrets.exploitId,
                productId = listOf(productId.id)
            )

            val response = api.getMarking(bearerHeader, params)

            // productId is passed to the converter together with the response, and the converter
            // decides how the reply maps to a FavoriteProduct.
            FavoriteConverter.convert(response, productId)
        }
    }
}
