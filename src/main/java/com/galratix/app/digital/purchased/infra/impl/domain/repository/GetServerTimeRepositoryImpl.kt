/*
 * Fetches the server's current time from the API on the IO dispatcher and turns the reply into a
 * ServerTime through ServerTimeConverter. Unlike the favorite calls, this request sends no user
 * secrets or bearer header.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.repository

import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.purchased.domain.repository.GetServerTimeRepository
import com.galratix.app.digital.purchased.infra.impl.domain.converter.ServerTimeConverter
import com.galratix.app.domain.ServerTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * サーバータイム取得 Repository の実装.
 *
 * サーバータイムの取得を提供する.
 */
@Singleton
class GetServerTimeRepositoryImpl @Inject constructor(
    private val api: DigitalApi,
) : GetServerTimeRepository {

    /**
     * サーバータイム取得.
     *
     * サーバータイムを取得する。
     */
    override suspend fun getServerTime(): ServerTime {
        return withContext(Dispatchers.IO) {
            val response = api.getServerTime()

            // Only currentDate is read from the response, and ServerTimeConverter converts it to a
            // ServerTime.
            ServerTimeConverter.convert(response.currentDate)
        }
    }
}
