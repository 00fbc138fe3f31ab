/*
 * Declares a single suspend call that supplies the current ServerTime.
 */
package com.galratix.app.digital.purchased.domain.repository

import com.galratix.app.domain.ServerTime

interface GetServerTimeRepository {
    suspend fun getServerTime(): ServerTime
}
